package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The reward dialog of a cross-promo icon: its title, a button that gives the reward and one that closes. */
public class K5FAsO9_ralsatra_2 extends Dialog {

    /** What the icon hears: the reward, the dialog closed, the dialog released. */
    public interface K5FAsO9_ralsatra_3 {
        void onReward();

        void brareRel();

        void DHovRMA_ralsatra();
    }

    private K5FAsO9_ralsatra_3 callback;

    public K5FAsO9_ralsatra_2(Activity activity, Melroza_2 info) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(activity);
        title.setTextColor(Color.BLACK);
        title.setText(info.title);
        layout.addView(title);
        Button reward = new Button(activity);
        reward.setText("Reward");
        reward.setOnClickListener(v -> {
            hide();
            if (callback != null) {
                callback.onReward();
                callback.brareRel();
            }
        });
        layout.addView(reward);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            hide();
            if (callback != null) {
                callback.brareRel();
            }
        });
        layout.addView(close);
        setContentView(layout);
    }

    public void K5FAsO9_ralsatra(K5FAsO9_ralsatra_3 callback) {
        this.callback = callback;
    }

    public void recycle() {
        dismiss();
        if (callback != null) {
            callback.DHovRMA_ralsatra();
        }
    }
}
