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
        lannoVan_2.o0wYdTG_ralsatra().setListener((OGCXIDz_ralsatra.renriTia_2) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{OGCXIDz_ralsatra.renriTia_2.class},
                (proxy, method, args) -> events.add(method.getName() + " " + args[0])));
        renriTia_2 item = new renriTia_2();
        item.DcQH4qV_ralsatra = new Melroza_2();
        item.DcQH4qV_ralsatra.id = "promo-1";
        item.DcQH4qV_ralsatra.title = "Another game";
        item.T31xbh3_ralsatra = new UBC16k5_ralsatra_2(activity, "promo-1");
        item.T31xbh3_ralsatra.renriTia(1);
        assertTrue(item.T31xbh3_ralsatra.Qvjmt7D_ralsatra());

        item.K5FAsO9_ralsatra(activity, 10, 20, 64, 48);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View icon = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertTrue(icon instanceof Icon);
        assertEquals(20f, icon.getY(), 0);
        assertEquals(64, icon.getLayoutParams().width);
        assertFalse(item.T31xbh3_ralsatra.Qvjmt7D_ralsatra());

        icon.performClick();
        item.LYw1adH_ralsatra();
        assertNull(icon.getParent());
        assertEquals(2, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("BLzfJqo_ralsatra ") && events.get(0).contains("\"promo-1\""));
        assertTrue(events.get(1), events.get(1).startsWith("RSQG2vY_ralsatra ") && events.get(1).contains("\"promo-1\""));
    }

    @Test
    public void showLimitKeepsItsCountAcrossRestartsUntilResetAndHoldsTheInterval() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        UBC16k5_ralsatra_2 limiter = new UBC16k5_ralsatra_2(activity, "promo-2");
        limiter.renriTia(2);
        limiter.recordShow();
        limiter.recordShow();
        UBC16k5_ralsatra_2 afterRestart = new UBC16k5_ralsatra_2(activity, "promo-2");
        afterRestart.renriTia(2);
        assertFalse(afterRestart.Qvjmt7D_ralsatra());
        afterRestart.MelmeTia();
        assertTrue(afterRestart.Qvjmt7D_ralsatra());

        afterRestart.VelreVel(60);
        afterRestart.recordShow();
        assertFalse(afterRestart.Qvjmt7D_ralsatra());
    }

    @Test
    public void iconMovesToASecondScreenWhileTheFirstIsStillOpen() {
        GameActivity first = Robolectric.buildActivity(GameActivity.class).setup().get();
        GameActivity second = Robolectric.buildActivity(GameActivity.class).setup().get();
        renriTia_2 item = new renriTia_2();
        item.DcQH4qV_ralsatra = new Melroza_2();
        item.DcQH4qV_ralsatra.id = "promo-3";
        item.K5FAsO9_ralsatra(first, 10, 20, 64, 48);
        item.K5FAsO9_ralsatra(second, 10, 20, 64, 48);
        ViewGroup content = second.findViewById(android.R.id.content);
        assertTrue(((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0) instanceof Icon);
    }
}
