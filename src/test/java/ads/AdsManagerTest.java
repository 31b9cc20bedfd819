/*
 * Checks that AdsManager shows and hides icon ads from two SDK managers over the game activity,
 * and that the icon placement set on it caps those shows. Setup clears both SDK managers' static
 * instance fields by reflection, empties the two placement fields, builds the activity,
 * initialises both SDKs and idles the main looper. Each SDK's views go into their own container
 * after the game view in the content frame, and overlay reads these containers by index.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import placement.IconPlacement;
import placement.InteractivePlacement;
import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private GameActivity activity;
    private final AdsManager ads = AdsManager.getInstance();

    @Before
    public void startSdks() throws Exception {
        // Nulls each SDK singleton so state from an earlier test is not reused.
        for (Class<?> sdk : new Class<?>[]{BrivaNor.SpinManager.class, lordeZo.FenreriaAdManager.class}) {
            Field instance = sdk.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // With no placements set, shows are not capped, and the first test relies on that.
        place("iconAd", null);
        place("interactiveAd", null);
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ads.init();
        BrivaNor.SpinManager.getInstance().init(activity.getApplication(), "okspin-app");
        BrivaNor.SpinManager.getInstance().init(activity);
        lordeZo.FenreriaAdManager.getInstance().initialize(activity.getApplication(), "fen-key", "fen-secret", "rewarded-unit");
        lordeZo.FenreriaAdManager.getInstance().init(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a placement as a config with the type's hidden name would (the names are hidden strings). */
    private void place(String field, Object placement) throws Exception {
        Field declared = AdsManager.class.getDeclaredField(field);
        declared.setAccessible(true);
        declared.set(ads, placement);
    }

    /** The views that the SDKs laid over the game, each in its own container. */
    private ViewGroup overlay(int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 of the content frame is the game view, so containers start at 1. The tests read
        // the first SDK's container at index 0 and the second's at index 1.
        return (ViewGroup) content.getChildAt(1 + index);
    }

    @Test
    public void iconPlacementsShowInTheActivityAndHide() {
        ads.okSpinLoadIconAd("home");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.okSpinIsIconReady("home"));
        ads.okSpinShowIconAd("home", 60, 40, 10, 20);
        View okSpinIcon = overlay(0).getChildAt(0);
        // The last argument of okSpinShowIconAd, 20, becomes the icon view's y.
        assertEquals(20f, okSpinIcon.getY(), 0);
        ads.okSpinHideIconAd("home");
        // Hiding detaches the icon view from its container.
        assertNull(okSpinIcon.getParent());

        ads.fenreRiaShowIconAd("icon-unit", 120, 80, 5, 6, false);
        assertEquals(View.VISIBLE, overlay(1).getVisibility());
        assertEquals(6f, overlay(1).getChildAt(0).getY(), 0);
        ads.fenreRiaHideIconAd("icon-unit");
        // This SDK hides by setting its container to GONE, not by removing the view.
        assertEquals(View.GONE, overlay(1).getVisibility());
    }

    @Test
    public void iconShowsCountAgainstTheIconPlacementsCap() throws Exception {
        IconPlacement icons = new IconPlacement(activity, "icons");
        // Cap of one icon show. The interactive placement is given a cap of zero.
        icons.setTargetCap(1);
        InteractivePlacement interactive = new InteractivePlacement(activity, "interactive");
        interactive.setTargetCap(0);
        place("iconAd", icons);
        place("interactiveAd", interactive);
        ads.okSpinLoadIconAd("home");
        shadowOf(Looper.getMainLooper()).idle();

        ads.okSpinShowIconAd("home", 60, 40, 10, 20);
        assertEquals(1, overlay(0).getChildCount());
        ads.okSpinHideIconAd("home");
        ads.okSpinShowIconAd("home", 60, 40, 10, 20);
        // The second show adds nothing because the first used up the cap of one.
        assertEquals(0, overlay(0).getChildCount());
    }
}
