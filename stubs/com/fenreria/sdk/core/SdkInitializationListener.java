package com.fenreria.sdk.core;

/** Stand-in for the fenreria ad SDK's init callback (vendor ad SDK, not on Maven Central). */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
