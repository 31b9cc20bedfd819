/*
 * Places one clickable icon view at the given coordinates inside a transparent full-screen
 * FrameLayout laid over an activity's content, and reacts to clicks according to iconInfo.type.
 * show() keeps the container and icon across calls and only moves an icon that is already
 * attached. It tears everything down through remove() when the activity changes or is finishing.
 * The first attach of an icon records a show with the optional ShowLimiter. Shows, clicks, rewards
 * and dialog closes are each reported to the AdManager singleton. iconInfo and showLimiter are
 * package fields that other code has to set, because no method here assigns them.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatingIconManager {

    private final String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(
        new byte[]{}, "");

    private Activity activity;

    IconInfo iconInfo;

    ShowLimiter showLimiter;

    RewardDialog dialog;

    Icon icon;

    FrameLayout container;

    public void show(Activity act, int x, int y, int width, int height) {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{},
            "") + width + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{},
            "") + height + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{},
            "") + x + K5FAsO9_ralsatra.HiddenStrings.decode(
            new byte[]{}, "") + y);
        // A finishing activity or a different one drops the old icon, container and dialog, which
        // were built on the old activity. Calling again with the same live activity keeps them.
        if (activity != null && (activity.isFinishing() || activity != act)) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{},
                ""));
            remove();
        }

        activity = act;

        // The container is built once and reused by later calls until remove() clears it.
        if (container == null) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{},
                ""));
            try {
                // If the constructor throws, container stays null, so the addView below throws too
                // and is caught by its own handler.
                container = new FrameLayout(activity);
                container.setBackgroundColor(Color.TRANSPARENT);
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                // Overlay the container on top of the activity's content
                activity.addContentView(container, params);
            } catch (Exception e) {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                    new byte[]{},
                    ""));

                e.printStackTrace();
            }
        }

        // width and height are only used when the icon is first created and attached. After that,
        // a call with other sizes only changes the position.
        if (icon == null) {
            icon = new Icon(activity, iconInfo, width, height);
        }

        // An attached icon is only moved, so recordShow runs once per attach and not on every
        // call.
        if (icon.getParent() != null) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{}, ""));
            icon.setX(x);
            icon.setY(y);
        } else {

            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{},
                ""));
            try {
                // Create LayoutParams
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                    width,
                    height);
                icon.setX(x);
                icon.setY(y);

                container.addView(icon, params);

                // This runs after addView, so a failed add is not counted as a show.
                recordShow();
            } catch (Exception e) {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                    new byte[]{}, ""));

                e.printStackTrace();
            }
        }

        // The listener is set again on every call, replacing the previous one.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIconClick();
            }
        });
    }

    /**
     * Detaches the icon and then the container from their parents and nulls both, so the next show
     * rebuilds them on the current activity. Any dialog is also released. If a removal throws,
     * that field keeps its old value.
     */
    public void remove() {
        if (icon != null) {
            try {
                if (icon.getParent() != null) {
                    ((ViewGroup) icon.getParent()).removeView(icon);
                }

                icon = null;
            } catch (Exception e) {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                    new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        if (container != null) {
            try {
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }

                container = null;
            } catch (Exception e) {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                    new byte[]{}, ""));
                e.printStackTrace();
            }
        }

        recycleDialog();
    }

    public void recycleDialog() {
        if (dialog != null) {
            dialog.recycle();
            dialog = null;
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void hideDialog() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    /**
     * The limiter is only updated when one is set, but AdManager is told in every case.
     */
    public void recordShow() {
        if (showLimiter != null) {
            showLimiter.recordShow();
        }
        AdManager.getInstance().onAdShown(this);
    }

    /**
     * Picks one of three actions by matching iconInfo.type. A type matching none of them opens
     * nothing but is still reported as a click. A null iconInfo, or a missing or finishing
     * activity, returns before anything is reported.
     */
    public void onIconClick() {
        if (iconInfo == null) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{}, ""));
            return;
        }

        if (activity != null && !activity.isFinishing()) {
            if (TextUtils.equals(iconInfo.type, K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{}, ""))) {
                // An empty url opens nothing, yet the click is still reported below.
                if (!TextUtils.isEmpty(iconInfo.url)) {
                    obriRel.AppUtils.openUri(activity,
                        iconInfo.url);
                }
            } else if (TextUtils.equals(iconInfo.type,
                K5FAsO9_ralsatra.HiddenStrings.decode(
                    new byte[]{}, ""))) {
                if (!TextUtils.isEmpty(iconInfo.deepLink)) {
                    // A deep link is required here. The url is passed along as the fallback.
                    obriRel.AppUtils.openAppOrFallback(activity,
                        iconInfo.deepLink, iconInfo.url);
                }
            } else if (TextUtils.equals(iconInfo.type,
                K5FAsO9_ralsatra.HiddenStrings.decode(
                    new byte[]{}, ""))) {
                // The dialog is created on the first click and reused on later clicks until
                // recycleDialog or onReleased clears it.
                if (dialog == null) {
                    dialog = new RewardDialog(activity, iconInfo);
                    dialog.setListener(new RewardDialog.Listener() {
                        @Override
                        public void onReward() {
                            FloatingIconManager.this.onReward();
                        }

                        @Override
                        public void onClosed() {
                            FloatingIconManager.this.onDialogClose();
                        }

                        @Override
                        public void onReleased() {
                            // Clearing the field means the next click builds a fresh dialog.
                            dialog = null;
                        }
                    });

                }
                dialog.show();
            }

            AdManager.getInstance().onAdClicked(this);
        } else {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{}, ""));
            return;
        }
    }

    public void onReward() {
        AdManager.getInstance().onAdCompleted(this);
    }

    public void onDialogClose() {
        AdManager.getInstance().onAdClosed(this);
    }

}
