package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Play Install Referrer library: the store service behind it cannot be had here. The
 * run or a test sets what the service answers ({@link #setAnswer}; until then it is unavailable) and may
 * drop the open connection ({@link #disconnect}). A connection answers on the main looper.
 */
public class InstallReferrerClient {
    public interface InstallReferrerResponse {
        int OK = 0;
        int SERVICE_UNAVAILABLE = 1;
        int FEATURE_NOT_SUPPORTED = 2;
    }

    private static int responseCode = InstallReferrerResponse.SERVICE_UNAVAILABLE;
    private static ReferrerDetails details;
    private static InstallReferrerClient open;
    private InstallReferrerStateListener listener;

    public static void setAnswer(int code, ReferrerDetails referrerDetails) {
        responseCode = code;
        details = referrerDetails;
    }

    /** The service goes away while a connection is open: its listener hears of it. */
    public static void disconnect() {
        InstallReferrerClient client = open;
        open = null;
        if (client != null) {
            client.listener.onInstallReferrerServiceDisconnected();
        }
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored; the library binds to the store service through it.
        return new Builder();
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public void startConnection(InstallReferrerStateListener stateListener) {
        listener = stateListener;
        open = this;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (open == this) {
                listener.onInstallReferrerSetupFinished(responseCode);
            }
        });
    }

    public ReferrerDetails getInstallReferrer() {
        // Answers even without a connection; the library throws IllegalStateException when not
        // connected.
        return details;
    }

    public void endConnection() {
        if (open == this) {
            open = null;
        }
    }
}
