package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for the Firebase Analytics SDK (served only outside Maven Central): logged events, name and parameters, go to the log. */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Nothing is uploaded, unlike Firebase Analytics, which sends events to Firebase.
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }
}
