package com.adjust.sdk;

/**
 * Stand-in for the Adjust attribution SDK (its server cannot be had here): no attribution arrives,
 * so there is no Adjust device id.
 */
public class Adjust {
    public static String getAdid() {
        return null;
    }
}
