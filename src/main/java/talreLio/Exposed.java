package talreLio;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记字段是否参与序列化与反序列化。
 */
@Documented
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Exposed {
    /**
     * 序列化的时候此字段会否参与。默认true
     */
    boolean serialize() default true;

    /**
     * 反序列化的时候此字段会否参与。默认true
     */
    boolean deserialize() default true;
}
