/*
 * Builds a view for a cross-promo icon that draws only a solid pink-red rounded square as its
 * background, with the corner radius a quarter of the shorter side and the info's title as its
 * accessibility description.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** A cross-promo icon: its art is not fetched, so it shows as one solid rounded square (a placeholder). */
public class Icon extends View {
    public Icon(Activity activity, IconInfo info, int width, int height) {
        super(activity);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.rgb(233, 30, 99));
        // For a 120 x 80 view the radius is 80 / 4 = 20 pixels; the float division keeps
        // fractions, so 90 x 90 gives 22.5.
        shape.setCornerRadius(Math.min(width, height) / 4f);
        setBackground(shape);
        // A null info leaves the description unset instead of throwing.
        setContentDescription(info == null ? null : info.title);
    }
}
