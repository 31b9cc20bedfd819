/*
 * Tests the cross-promotion floating icon. An icon placed over an activity must sit where asked,
 * count against its show limit, and report its show and click to the listener. ShowLimiter must
 * keep its count across instances with the same key until reset and enforce a minimum interval. An
 * icon shown again on a second activity must move there. The icon's info and limiter are set
 * directly on FloatingIconManager before show is called.
 */
package com.appsflyer.ad.newbyear.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class CrossPromoIconTest {

    @Test
    public void iconShowsInTheActivityCountsAgainstItsLimitAndReportsShowAndClick() {
        List<String> events = new ArrayList<>();
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // A dynamic proxy records every listener call as the method name plus its first argument,
        // so any method of the interface is captured.
        AdManager.getInstance().setListener((OGCXIDz_ralsatra.CrossPromoIconListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{OGCXIDz_ralsatra.CrossPromoIconListener.class},
                (proxy, method, args) -> events.add(method.getName() + " " + args[0])));
        FloatingIconManager item = new FloatingIconManager();
        item.iconInfo = new IconInfo();
        item.iconInfo.id = "promo-1";
        item.iconInfo.title = "Another game";
        // Limit of one show, kept under the icon id.
        item.showLimiter = new ShowLimiter(activity, "promo-1");
        item.showLimiter.setMaxCount(1);
        assertTrue(item.showLimiter.canShow());

        item.show(activity, 10, 20, 64, 48);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The icon's container is the last child of the content frame.
        View icon = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertTrue(icon instanceof Icon);
        // Arguments 10, 20, 64, 48 give a y of 20 and a width of 64.
        assertEquals(20f, icon.getY(), 0);
        assertEquals(64, icon.getLayoutParams().width);
        // The show was counted, so the limit of one is reached.
        assertFalse(item.showLimiter.canShow());

        icon.performClick();
        item.remove();
        assertNull(icon.getParent());
        // Two events, shown then clicked; each argument's text carries the id in quotes.
        assertEquals(2, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("onIconShown ") && events.get(0).contains("\"promo-1\""));
        assertTrue(events.get(1), events.get(1).startsWith("onIconClicked ") && events.get(1).contains("\"promo-1\""));
    }

    @Test
    public void showLimitKeepsItsCountAcrossRestartsUntilResetAndHoldsTheInterval() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShowLimiter limiter = new ShowLimiter(activity, "promo-2");
        limiter.setMaxCount(2);
        limiter.recordShow();
        limiter.recordShow();
        // A new limiter with the same key reads the two stored shows, so the limit of two is
        // already reached.
        ShowLimiter afterRestart = new ShowLimiter(activity, "promo-2");
        afterRestart.setMaxCount(2);
        assertFalse(afterRestart.canShow());
        afterRestart.reset();
        assertTrue(afterRestart.canShow());

        // After the reset the count is zero. With a 60-second interval, one show blocks the next
        // even though one is below the limit of two.
        afterRestart.setIntervalSeconds(60);
        afterRestart.recordShow();
        assertFalse(afterRestart.canShow());
    }

    @Test
    public void iconMovesToASecondScreenWhileTheFirstIsStillOpen() {
        GameActivity first = Robolectric.buildActivity(GameActivity.class).setup().get();
        GameActivity second = Robolectric.buildActivity(GameActivity.class).setup().get();
        FloatingIconManager item = new FloatingIconManager();
        item.iconInfo = new IconInfo();
        item.iconInfo.id = "promo-3";
        item.show(first, 10, 20, 64, 48);
        // Showing on a second activity while the first is still open moves the icon to the second.
        item.show(second, 10, 20, 64, 48);
        ViewGroup content = second.findViewById(android.R.id.content);
        assertTrue(((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0) instanceof Icon);
    }
}
