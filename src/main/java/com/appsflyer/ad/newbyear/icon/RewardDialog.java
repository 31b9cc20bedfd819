/*
 * Shows a white vertical dialog holding the info's title and two buttons. Both buttons hide the
 * dialog first and then tell the listener: the reward button reports the reward and then the
 * close, and the close button reports only the close. recycle() dismisses the dialog for good and
 * reports the release. The listener slot may be empty, and then clicks only hide the dialog.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The reward dialog of a cross-promo icon: its title, a button that gives the reward and one that closes. */
public class RewardDialog extends Dialog {

    /** What the icon hears: the reward, the dialog closed, the dialog released. */
    public interface Listener {
        void onReward();

        void onClosed();

        void onReleased();
    }

    /**
     * The single listener; setListener replaces any earlier one, and null silences all three
     * reports.
     */
    private Listener callback;

    public RewardDialog(Activity activity, IconInfo info) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(activity);
        title.setTextColor(Color.BLACK);
        // info is dereferenced here, so a null info throws while the dialog is being built.
        title.setText(info.title);
        layout.addView(title);
        Button reward = new Button(activity);
        reward.setText("Reward");
        reward.setOnClickListener(v -> {
            // Hiding comes before the callbacks, so the dialog is already off screen when the
            // listener acts, and it can be shown again later.
            hide();
            if (callback != null) {
                // Every reward click reports onReward and then onClosed, always in that order.
                callback.onReward();
                callback.onClosed();
            }
        });
        layout.addView(reward);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            hide();
            if (callback != null) {
                callback.onClosed();
            }
        });
        layout.addView(close);
        setContentView(layout);
    }

    public void setListener(Listener callback) {
        this.callback = callback;
    }

    public void recycle() {
        // Dismissing releases the window; the release is then reported to the listener, if one is
        // set.
        dismiss();
        if (callback != null) {
            callback.onReleased();
        }
    }
}
