package talreLio;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates the serialized name of a target, such as a field or method.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface WireName {
    /**
     * 字段指定的传输字段名
     *
     * @return deserialized and serialized field name
     */
    String value();

    /**
     * 字段备选多个字段名
     *
     * @return alternative field names
     */
    String[] alternate() default {};
}
