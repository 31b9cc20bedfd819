package com.spin.ok.gp;

import android.app.ActivityThread;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.spin.ok.gp.utils.Error;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Stand-in for the OkSpin ad SDK (vendor ad service, not on Maven Central). Init and icon loads
 * succeed after a post to the main looper, unless the system property okspin.fail is true; an icon is
 * a plain coloured view that reports its clicks; the interactive page reports opened, then closed.
 */
public class OkSpin {
    public interface SpinListener {
        void onInitSuccess();
        void onInitFailed(Error error);
        void onIconReady(String placementId);
        void onIconLoadFailed(String placementId, Error error);
        void onIconShowFailed(String placementId, Error error);
        void onIconClick(String placementId);
        void onInteractiveOpen(String placementId);
        void onInteractiveOpenFailed(String placementId, Error error);
        void onInteractiveClose(String placementId);
        void onUserInteraction(String placementId, String interaction);
        void onGSpaceOpen(String placementId);
        void onGSpaceOpenFailed(String placementId, Error error);
        void onGSpaceClose(String placementId);
        void onOfferWallOpen(String placementId);
        void onOfferWallOpenFailed(String placementId, Error error);
        void onOfferWallClose(String placementId);
    }

    private static final String TAG = "OkSpin";
    private static boolean init;
    private static SpinListener listener;
    private static final Set<String> readyIcons = new HashSet<>();

    private static boolean failing() {
        return Boolean.getBoolean("okspin.fail");
    }

    /** After a post to the main looper: the state change, then the event to the listener, if one is set. */
    private static void post(Runnable change, Consumer<SpinListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            change.run();
            if (listener != null) {
                event.accept(listener);
            }
        });
    }

    private static void post(Consumer<SpinListener> event) {
        post(() -> { }, event);
    }

    public static boolean isInit() {
        return init;
    }

    public static void initSDK(String appId) {
        Log.i(TAG, "init " + appId);
        if (failing()) {
            post(l -> l.onInitFailed(new Error("init failed")));
        } else {
            post(() -> init = true, SpinListener::onInitSuccess);
        }
    }

    public static void setListener(SpinListener spinListener) {
        listener = spinListener;
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "user " + userId);
    }

    public static void loadIcon(String placementId) {
        if (failing()) {
            post(l -> l.onIconLoadFailed(placementId, new Error("no fill")));
        } else {
            post(() -> readyIcons.add(placementId), l -> l.onIconReady(placementId));
        }
    }

    public static boolean isIconReady(String placementId) {
        return readyIcons.contains(placementId);
    }

    public static View showIcon(String placementId) {
        if (!readyIcons.contains(placementId)) {
            post(l -> l.onIconShowFailed(placementId, new Error("icon not ready")));
            return null;
        }
        View icon = new View(ActivityThread.currentApplication());
        icon.setBackgroundColor(Color.rgb(255, 140, 0));
        icon.setOnClickListener(v -> post(l -> l.onIconClick(placementId)));
        return icon;
    }

    public static boolean isInteractiveReady(String placementId) {
        return init && !failing();
    }

    public static void openInteractive(String placementId) {
        if (!isInteractiveReady(placementId)) {
            post(l -> l.onInteractiveOpenFailed(placementId, new Error("interactive not ready")));
            return;
        }
        post(l -> l.onInteractiveOpen(placementId));
        post(l -> l.onInteractiveClose(placementId));
    }
}
