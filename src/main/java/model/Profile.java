/*
 * Holds no fields; Badge and Owner are empty nested classes.
 */
package model;

/** Profile bean of the API responses; its badge and owner are read as types only. */
public class Profile {

    public static class Badge {
    }

    public static class Owner {
    }
}
