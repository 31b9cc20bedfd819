package com.fenreria.sdk.interactive;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.fenreria.sdk.core.FenreRiaSdk;

/**
 * Stand-in for the fenreria SDK's interactive icon (vendor ad SDK, not on Maven Central): a plain
 * view that, once its ad has loaded after a post to the main looper, takes the size asked and a colour.
 */
public class InteractiveAdView extends View {
    public InteractiveAdView(Context context) {
        super(context);
    }

    public void showAd(int width, int height, boolean draggable, String unitId) {
        FenreRiaSdk.load(unitId, () -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = width;
            params.height = height;
            setLayoutParams(params);
            setBackgroundColor(Color.rgb(0, 150, 136));
        }, () -> Log.i("InteractiveAdView", "load failed " + unitId));
    }
}
