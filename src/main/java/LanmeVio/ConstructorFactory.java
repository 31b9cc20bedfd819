/*
 * Chooses, for a Gson TypeToken, a factory that produces fresh instances of that type, trying
 * strategies in a fixed order. It first looks for a registered InstanceCreator for the exact
 * generic type, then one for the raw class, then the class's no-argument constructor, then a
 * default collection or map implementation, and finally allocation without running any
 * constructor. Resolution happens once in getConstructor, and the returned InstanceFactory can
 * then be called repeatedly, each call building a new object. Failures that only appear while
 * building, such as a throwing constructor, surface from construct rather than from
 * getConstructor.
 */
package LanmeVio;

import com.google.gson.reflect.TypeToken;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonIOException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class ConstructorFactory {
    /**
     * Keyed by Type and held by reference, so entries the caller adds to its map later are seen by
     * later lookups.
     */
    private final Map<Type, InstanceCreator<?>> instanceCreators;

    public ConstructorFactory(Map<Type, InstanceCreator<?>> instanceCreators) {
        this.instanceCreators = instanceCreators;
    }

    /**
     * Gets the constructor factory for the specified type.
     *
     * @param <T>       The type that needs to be constructed
     * @param typeToken The Type instance that indicates the type that needs construction
     * @return the instance factory for the specified type
     */
    @SuppressWarnings("unchecked")
    public <T> InstanceFactory<T> getConstructor(TypeToken<T> typeToken) {
        // type keeps its type arguments, such as List<String>, while rawType is just List.class;
        // the lookups and factories below use both.
        final Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();

        // first try an instance creator

        @SuppressWarnings("unchecked") // types must agree
        final InstanceCreator<T> typeCreator = (InstanceCreator<T>) instanceCreators.get(type);
        // An exact-type match wins, so a creator registered for List<String> is not used for
        // List<Integer>.
        if (typeCreator != null) {
            return new InstanceFactory<T>() {
                @Override
                public T construct() {
                    return typeCreator.createInstance(type);
                }
            };
        }

        @SuppressWarnings("unchecked") // types must agree
        final InstanceCreator<T> rawTypeCreator =
                (InstanceCreator<T>) instanceCreators.get(rawType);
        // A raw-class match serves every parameterization of that class, and the creator still
        // receives the full generic type.
        if (rawTypeCreator != null) {
            return new InstanceFactory<T>() {
                @Override
                public T construct() {
                    return rawTypeCreator.createInstance(type);
                }
            };
        }

        // Tried before the collection defaults, so a concrete class with a no-arg constructor,
        // ArrayList for instance, is built through it; an abstract class that declares one also
        // ends here, and its construct call then fails with InstantiationException.
        InstanceFactory<T> defaultConstructor = newDefaultConstructor(rawType);
        if (defaultConstructor != null) {
            return defaultConstructor;
        }

        // Reached for interfaces and for classes without a no-arg constructor; returns null for
        // anything that is neither a Collection nor a Map.
        InstanceFactory<T> defaultImplementation = newCollectionOrMapFactory(type, rawType);
        if (defaultImplementation != null) {
            return defaultImplementation;
        }

        // Last resort, and it never returns null, so getConstructor always yields a factory.
        return newUnsafeAllocator(type, rawType);
    }

    @Override
    public String toString() {
        return instanceCreators.toString();
    }

    private <T> InstanceFactory<T> newDefaultConstructor(Class<? super T> rawType) {
        try {
            // getDeclaredConstructor also finds private constructors; access is granted once here
            // instead of on every construct call.
            final Constructor<? super T> constructor = rawType.getDeclaredConstructor();
            if (!constructor.isAccessible()) {
                ReflectionHelper.makeAccessible(constructor);
            }
            return new InstanceFactory<T>() {
                @SuppressWarnings("unchecked")
                @Override
                public T construct() {
                    try {
                        // Constructor.newInstance accepts a null argument array for a
                        // zero-parameter constructor.
                        Object[] args = null;
                        return (T) constructor.newInstance(args);
                    } catch (InstantiationException e) {
                        throw new RuntimeException(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + constructor + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), e);
                    } catch (InvocationTargetException e) {
                        // The constructor's own exception is unwrapped and attached as the cause
                        // in place of the reflective wrapper.
                        throw new RuntimeException(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + constructor + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), e.getTargetException());
                    } catch (IllegalAccessException e) {
                        // Access was granted during resolution, so this exception is treated as
                        // one that cannot occur.
                        throw new AssertionError(e);
                    }
                }
            };

        } catch (NoSuchMethodException e) {
            // There is no no-arg constructor, which includes every interface; null tells
            // getConstructor to try the next strategy.
            return null;
        }
    }

    /**
     * Constructors for common interface types like Map and List and their subtypes.
     * If you try to instantiate an interface or abstract class, you'll get one of these
     * instances.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private <T> InstanceFactory<T> newCollectionOrMapFactory(final Type type, Class<? super T> rawType) {
        // Checks go from most to least specific, because every SortedSet is also a Set; a List or
        // a plain Collection falls through to ArrayList.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                return new InstanceFactory<T>() {
                    @Override
                    public T construct() {
                        return (T) new TreeSet();
                    }
                };
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                return new InstanceFactory<T>() {
                    @Override
                    public T construct() {
                        // The element class comes from the type argument, so EnumSet<Color> yields
                        // an empty set of Color; a raw EnumSet or a non-class argument throws
                        // JsonIOException, but only when construct runs.
                        if (type instanceof ParameterizedType) {
                            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                            if (elementType instanceof Class) {
                                return (T) EnumSet.noneOf((Class) elementType);
                            } else {
                                throw new JsonIOException(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + type.toString());
                            }
                        } else {
                            throw new JsonIOException(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + type.toString());
                        }
                    }
                };
            } else if (Set.class.isAssignableFrom(rawType)) {
                return new InstanceFactory<T>() {
                    @Override
                    public T construct() {
                        return (T) new LinkedHashSet();
                    }
                };
            } else if (Queue.class.isAssignableFrom(rawType)) {
                // Also covers Deque, since Deque extends Queue.
                return new InstanceFactory<T>() {
                    @Override
                    public T construct() {
                        return (T) new ArrayDeque();
                    }
                };
            } else {
                return new InstanceFactory<T>() {
                    @Override
                    public T construct() {
                        return (T) new ArrayList();
                    }
                };
            }
        }

        if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is both a ConcurrentMap and a SortedMap, so it must be tested
            // before either of them.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                return new InstanceFactory<T>() {
                    @Override
                    public T construct() {
                        return (T) new ConcurrentSkipListMap();
                    }
                };
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                return new InstanceFactory<T>() {
                    @Override
                    public T construct() {
                        return (T) new ConcurrentHashMap();
                    }
                };
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                return new InstanceFactory<T>() {
                    @Override
                    public T construct() {
                        return (T) new TreeMap();
                    }
                };
            } else if (type instanceof ParameterizedType && !(String.class.isAssignableFrom(
                    TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0])
                            .getRawType()))) {
                // Chosen when the key type's raw class is not String, as with Map<Integer, V> or
                // Map<Object, V>; String keys and a raw Map fall to LinkedTreeMap below.
                return new InstanceFactory<T>() {
                    @Override
                    public T construct() {
                        return (T) new LinkedHashMap();
                    }
                };
            } else {
                return new InstanceFactory<T>() {
                    @Override
                    public T construct() {
                        return (T) new LinkedTreeMap();
                    }
                };
            }
        }

        return null;
    }

    private <T> InstanceFactory<T> newUnsafeAllocator(
            final Type type, final Class<? super T> rawType) {
        return new InstanceFactory<T>() {
            // UnsafeAllocator creates the object without running any constructor or field
            // initializer, so its fields start at 0, false or null.
            private final UnsafeAllocator unsafeAllocator = UnsafeAllocator.INSTANCE;

            @SuppressWarnings("unchecked")
            @Override
            public T construct() {
                try {
                    Object newInstance = unsafeAllocator.newInstance(rawType);
                    return (T) newInstance;
                } catch (Exception e) {
                    // Any allocation exception is wrapped in a RuntimeException whose message
                    // includes the type, and it is raised from construct, not from getConstructor.
                    throw new RuntimeException(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + type + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), e);
                }
            }
        };
    }

}
