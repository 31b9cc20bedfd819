/*
 * Checks how FenreriaAdManager places an interactive icon on the game screen. Each test clears the
 * singleton's private instance field so a new manager is built, then starts it with the
 * application and the activity. show requests the icon, idles, and returns the first child of the
 * last view added to the activity's content frame, which holds the InteractiveAdView.
 */
package lordeZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenreria.sdk.interactive.InteractiveAdView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class FenreriaIconTest {
    private GameActivity activity;
    private FenreriaAdManager fenreria;

    @Before
    public void startFenreria() throws Exception {
        Field instance = FenreriaAdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null makes getInstance build a new manager, so no icon
        // carries over from an earlier test.
        instance.set(null, null);
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        fenreria = FenreriaAdManager.getInstance();
        fenreria.initialize(activity.getApplication(), "fen-key", "fen-secret", "rewarded-unit");
        fenreria.init(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View show(int width, int height, int x, int y, boolean reloadIfExist) {
        fenreria.showInteractiveAd("icon-unit", width, height, x, y, reloadIfExist);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The icon's container is expected to be the content frame's last child, with the icon as
        // its first child.
        return ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
    }

    @Test
    public void interactiveIconShowsAtItsPlaceAndHides() {
        View icon = show(120, 80, 5, 6, false);
        assertTrue(icon instanceof InteractiveAdView);
        assertEquals(5f, icon.getX(), 0);
        assertEquals(6f, icon.getY(), 0);
        assertEquals(120, icon.getLayoutParams().width);
        assertEquals(80, icon.getLayoutParams().height);

        fenreria.hideInteractiveAd("icon-unit");
        // Hiding sets the container, not the icon, to GONE.
        assertEquals(View.GONE, ((View) icon.getParent()).getVisibility());
    }

    @Test
    public void aShownIconReloadsOnlyWhenAsked() {
        show(120, 80, 5, 6, false);
        // Without reload, a second show moves the icon to 30,40 but keeps the width of 120 from
        // the first load.
        View icon = show(200, 100, 30, 40, false);
        assertEquals(30f, icon.getX(), 0);
        assertEquals(120, icon.getLayoutParams().width);

        // With reloadIfExist true, the new size of 200 by 100 takes effect.
        icon = show(200, 100, 30, 40, true);
        assertEquals(200, icon.getLayoutParams().width);
        assertEquals(100, icon.getLayoutParams().height);
    }

    @Test
    public void iconShowsOnTheNewGameScreenAfterItReplacesTheOldOne() {
        show(120, 80, 5, 6, false);
        // a new game screen starts the ad SDKs with itself
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // show reads the new activity's content frame, so x of 30 confirms the icon was placed
        // there.
        assertEquals(30f, show(120, 80, 30, 6, false).getX(), 0);
    }
}
