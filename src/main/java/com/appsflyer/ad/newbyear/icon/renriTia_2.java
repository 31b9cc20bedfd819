package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class renriTia_2 {

    private final String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(
        new byte[]{}, "");

    private Activity activity;

    Melroza_2 DcQH4qV_ralsatra;

    UBC16k5_ralsatra_2 T31xbh3_ralsatra;

    K5FAsO9_ralsatra_2 dialog;

    Icon icon;

    FrameLayout container;

    public void K5FAsO9_ralsatra(Activity act, int x, int y, int width, int height) {
        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{},
            "") + width + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{},
            "") + height + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{},
            "") + x + K5FAsO9_ralsatra.HiddenStrings.decode(
            new byte[]{}, "") + y);
        if (activity != null && (activity.isFinishing() || activity != act)) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{},
                ""));
            LYw1adH_ralsatra();
        }

        activity = act;

        if (container == null) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{},
                ""));
            try {
                container = new FrameLayout(activity);
                container.setBackgroundColor(0);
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

        if (icon == null) {
            icon = new Icon(activity, DcQH4qV_ralsatra, width, height);
        }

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

                recordShow();
            } catch (Exception e) {
                Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                    new byte[]{}, ""));

                e.printStackTrace();
            }
        }

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rnOGWMQ_ralsatra();
            }
        });
    }

    public void LYw1adH_ralsatra() {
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

    public void RHzQ1Uz_ralsatra() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void hideDialog() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    public void recordShow() {
        if (T31xbh3_ralsatra != null) {
            T31xbh3_ralsatra.recordShow();
        }
        lannoVan_2.o0wYdTG_ralsatra().K5FAsO9_ralsatra(this);
    }

    public void rnOGWMQ_ralsatra() {
        if (DcQH4qV_ralsatra == null) {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{}, ""));
            return;
        }

        if (activity != null && !activity.isFinishing()) {
            if (TextUtils.equals(DcQH4qV_ralsatra.type, K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{}, ""))) {
                if (!TextUtils.isEmpty(DcQH4qV_ralsatra.url)) {
                    obriRel.AppUtils.openUri(activity,
                        DcQH4qV_ralsatra.url);
                }
            } else if (TextUtils.equals(DcQH4qV_ralsatra.type,
                K5FAsO9_ralsatra.HiddenStrings.decode(
                    new byte[]{}, ""))) {
                if (!TextUtils.isEmpty(DcQH4qV_ralsatra.eZliuPV_ralsatra)) {
                    obriRel.AppUtils.openAppOrFallback(activity,
                        DcQH4qV_ralsatra.eZliuPV_ralsatra, DcQH4qV_ralsatra.url);
                }
            } else if (TextUtils.equals(DcQH4qV_ralsatra.type,
                K5FAsO9_ralsatra.HiddenStrings.decode(
                    new byte[]{}, ""))) {
                if (dialog == null) {
                    dialog = new K5FAsO9_ralsatra_2(activity, DcQH4qV_ralsatra);
                    dialog.K5FAsO9_ralsatra(new K5FAsO9_ralsatra_2.K5FAsO9_ralsatra_3() {
                        @Override
                        public void onReward() {
                            renriTia_2.this.onReward();
                        }

                        @Override
                        public void brareRel() {
                            renriTia_2.this.onDialogClose();
                        }

                        @Override
                        public void DHovRMA_ralsatra() {
                            dialog = null;
                        }
                    });

                }
                dialog.show();
            }

            lannoVan_2.o0wYdTG_ralsatra().renriTia(this);
        } else {
            Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
                new byte[]{}, ""));
            return;
        }
    }

    public void onReward() {
        lannoVan_2.o0wYdTG_ralsatra().VelreVel(this);
    }

    public void onDialogClose() {
        lannoVan_2.o0wYdTG_ralsatra().lannoVan(this);
    }

}
