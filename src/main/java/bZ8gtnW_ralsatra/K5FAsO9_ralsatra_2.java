package bZ8gtnW_ralsatra;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Type token: an anonymous subclass {@code new K5FAsO9_ralsatra_2<T>() {}} captures T, whose
 * {@link #getType()} goes to Gson's {@code fromJson(String, Type)}. Gson's own TypeToken does the
 * type work; it is held, not extended, since Gson rejects indirect subclasses of it.
 */
public class K5FAsO9_ralsatra_2<T> {
    private final TypeToken<?> token;

    protected K5FAsO9_ralsatra_2() {
        token = TypeToken.get(((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    private K5FAsO9_ralsatra_2(Type type) {
        token = TypeToken.get(type);
    }

    public static K5FAsO9_ralsatra_2<?> K5FAsO9_ralsatra(Type type) {
        return new K5FAsO9_ralsatra_2<Object>(type);
    }

    public final Type getType() {
        return token.getType();
    }

    @SuppressWarnings("unchecked")
    public final Class<? super T> getRawType() {
        return (Class<? super T>) token.getRawType();
    }
}
