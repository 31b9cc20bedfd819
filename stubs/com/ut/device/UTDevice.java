package com.ut.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Stand-in for the vendor device-id SDK (not on Maven Central): a random id, kept per install. */
public class UTDevice {
    public static synchronized String getUtdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("utdevice", Context.MODE_PRIVATE);
        String id = prefs.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
