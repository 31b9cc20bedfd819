/*
 * Holds no fields; Item is an empty nested class.
 */
package model;

/** Catalog bean of the API responses; its items are read as a type only. */
public class Catalog {

    public static class Item {
    }
}
