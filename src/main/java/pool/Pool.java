/*
 * Array-allocation contract covering creation by length, length lookup, per-element byte size and
 * a tag.
 */
package pool;

interface Pool<T> {
    T newArray(int i);

    String getTag();

    int getElementSize();

    int sizeOf(T t);
}
