/*
 * Robolectric tests that drive SpinManager's icon and interactive flow on a real GameActivity.
 * Before each test, SpinManager's static instance is cleared by reflection and a fresh proxy
 * listener records every AdCallback call in primary. The tests idle the main looper after init,
 * load and open calls so that work posted there runs before the assertions. The assertions check
 * the tail of the recorded events, where the icon sits inside the content view's last child, and
 * that the game's own placement is routed to the secondary listener.
 */
package BrivaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.spin.ok.gp.OkSpin;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class OkSpinIconTest {
    private final List<String> primary = new ArrayList<>();
    private GameActivity activity;
    private SpinManager spin;

    /** A listener that notes each event as "method argument". */
    static AdCallback recorder(List<String> events) {
        // Builds a dynamic proxy for AdCallback that logs each call as the method name plus its
        // first argument. A call with no arguments logs the name alone.
        return (AdCallback) Proxy.newProxyInstance(AdCallback.class.getClassLoader(), new Class<?>[]{AdCallback.class},
                (proxy, method, args) -> events.add(method.getName() + (args == null ? "" : " " + args[0])));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the newest count events. When fewer have been recorded, it returns them all; for
     * example, asking for 4 with 2 recorded gives both.
     */
    private List<String> last(int count) {
        return primary.subList(Math.max(0, primary.size() - count), primary.size());
    }

    @Before
    public void startSpin() throws Exception {
        // The field name must match SpinManager's static field. Clearing it makes getInstance
        // build a fresh manager, so no listener or icon state leaks from an earlier test.
        Field instance = SpinManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        spin = SpinManager.getInstance();
        // Set before any init call so that events raised during init are recorded too.
        spin.setListener(recorder(primary));
    }

    @Test
    public void iconLoadsShowsAtItsPlaceAndHidesAndOpensTheInteractivePage() {
        spin.init(activity.getApplication(), "okspin-app");
        spin.init(activity);
        idle();
        spin.loadIcon("home");
        idle();
        assertTrue(spin.isIconReady("home"));

        spin.showIconAt("home", 60, 40, 10, 20);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The icon is the first child of the container added to the content view most recently.
        View icon = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertEquals(10f, icon.getX(), 0);
        assertEquals(20f, icon.getY(), 0);
        assertEquals(60, icon.getLayoutParams().width);
        assertEquals(40, icon.getLayoutParams().height);
        // The click must come before removeIcon so that onIconClick is recorded while the icon is
        // still attached.
        icon.performClick();
        spin.removeIcon("home");
        assertNull(icon.getParent());

        spin.openInteractive("home");
        idle();
        // Only the last four events are checked, because init may record earlier ones.
        assertEquals(Arrays.asList("onIconReady home", "onIconClick home", "onInteractiveOpen home", "onInteractiveClose home"), last(4));
    }

    @Test
    public void iconsShowOnTheNewGameScreenAfterItReplacesTheOldOne() {
        spin.init(activity.getApplication(), "okspin-app");
        idle();
        spin.loadIcon("home");
        idle();
        spin.showIconAt("home", 60, 40, 10, 20);
        // a new game screen starts the ad SDKs with itself
        GameActivity next = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The new x of 30 differs from the first show's 10. That is how the assertion shows the
        // icon was placed on the newer screen and not the old one.
        spin.showIconAt("home", 60, 40, 30, 20);
        ViewGroup content = next.findViewById(android.R.id.content);
        View icon = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertEquals(30f, icon.getX(), 0);
    }

    @Test
    public void eventsOfTheGamesOwnPlacementGoToTheSecondaryListener() {
        List<String> secondary = new ArrayList<>();
        spin.setPlacement("own");
        spin.setSecondaryListener(recorder(secondary));
        spin.init(activity.getApplication(), "okspin-app");
        idle();
        // Measured after init, so only events from the interactive open and close are compared.
        int before = primary.size();

        // No loadIcon is called, so the own placement's interactive must be ready from init alone.
        assertTrue(spin.isCurrentInteractiveReady());
        spin.openCurrentInteractive();
        idle();
        assertEquals(Arrays.asList("onInteractiveOpen own", "onInteractiveClose own"), secondary);
        assertEquals(before, primary.size());
    }

    @Test
    public void okSpinStartedElsewhereStillServesIcons() {
        // OkSpin's static state may survive from an earlier test in the same JVM, so it is started
        // here only if it is not already running.
        if (!OkSpin.isInit()) {
            OkSpin.initSDK("started-elsewhere");
            idle();
        }
        spin.init(activity.getApplication(), "okspin-app");
        spin.loadIcon("home");
        idle();
        assertEquals(Arrays.asList("onIconReady home"), last(1));
    }

    @Test
    public void failedLoadIsReportedAndNoIconIsShown() {
        spin.init(activity.getApplication(), "okspin-app");
        spin.init(activity);
        idle();
        // Set only around the load and show calls and cleared in finally, so later tests see
        // normal loads.
        System.setProperty("okspin.fail", "true");
        try {
            spin.loadIcon("shop");
            idle();
            spin.showIconAt("shop", 60, 40, 10, 20);
            idle();
        } finally {
            System.clearProperty("okspin.fail");
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The icon container must be left with no children after the failed show.
        assertEquals(0, ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildCount());
        assertEquals(Arrays.asList("onIconLoadFailed shop", "onIconShowFailed shop"), last(2));
    }
}
