package com.fenreria.sdk.core;

/** Stand-in for the fenreria ad SDK's error (vendor ad SDK, not on Maven Central): a message. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
