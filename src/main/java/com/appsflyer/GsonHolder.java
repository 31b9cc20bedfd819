/*
 * Holds one Gson created at class load; getGson always returns that same instance.
 */
package com.appsflyer;

import com.google.gson.Gson;

/** The one Gson instance that the SDK serialises its requests, replies and stored state with. */
public class GsonHolder {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
