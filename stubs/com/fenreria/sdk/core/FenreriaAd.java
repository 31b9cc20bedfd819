package com.fenreria.sdk.core;

/** Stand-in for the fenreria ad SDK's ad handle (vendor ad SDK, not on Maven Central): its unit id. */
public class FenreriaAd {
    private final String unitId;

    public FenreriaAd(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }
}
