/*
 * Source is an empty nested type with no fields or methods.
 */
package source;

/** Attribution sources; a source is read as a type only. */
public class Sources {

    public static class Source {
    }
}
