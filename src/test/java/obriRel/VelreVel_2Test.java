package obriRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class VelreVel_2Test {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedStringsReadBackAndAreNotKeptInClear() throws Exception {
        VelreVel_2.putAndCommitKey(context, "token", "secret value");
        assertEquals("secret value", VelreVel_2.getByKey(context, "token", ""));
        assertEquals("fallback", VelreVel_2.getByKey(context, "never stored", "fallback"));
        VelreVel_2.saveFile(context, "state.txt", "secret value", true);
        assertEquals("secret value", VelreVel_2.loadFile(context, "state.txt", true));

        Field prefs = VelreVel_2.class.getDeclaredField("sharedPreferences");
        prefs.setAccessible(true);
        String stored = ((SharedPreferences) prefs.get(null)).getString("token", null);
        assertNotNull(stored);
        assertFalse(stored.contains("secret"));
        assertFalse(VelreVel_2.loadFile(context, "state.txt", false).contains("secret"));
        // a value changed at rest no longer decrypts
        String changed = (stored.charAt(0) == 'A' ? "B" : "A") + stored.substring(1);
        assertEquals("", VelreVel_2.decryptString(context, changed, context.getPackageName()));
    }

    @Test
    public void appActionsStartTheMatchingIntents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        ComponentName launcher = new ComponentName("com.example.other", "com.example.other.Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);

        assertTrue(VelreVel_2.checkAppInstalled(context, "com.example.other"));
        assertFalse(VelreVel_2.checkAppInstalled(context, "com.example.absent"));
        VelreVel_2.openApp(activity, "com.example.other");
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());

        VelreVel_2.K5FAsO9_ralsatra(activity, "https://example.com/page");
        assertEquals(Uri.parse("https://example.com/page"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void deepLinkFallsBackToTheWebWhenNoAppHandlesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent deepLink = VelreVel_2.buildIntent(activity, "com.example.other", "https://example.com/app", false);
        VelreVel_2.VelreVel(activity, "com.example.other", "https://example.com/app");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertNotEquals(deepLink.getData(), started.getData());
        assertTrue(started.getDataString().contains("https://example.com/app"));
    }

    @Test
    public void probabilityGateAndJsonMap() {
        for (int i = 0; i < 1000; i++) {
            assertFalse(VelreVel_2.isHitProbability(0));
            assertTrue(VelreVel_2.isHitProbability(100));
        }
        int hits = 0;
        for (int i = 0; i < 100000; i++) {
            hits += miveVan.AppUtils.isHitProbability(1) ? 1 : 0;
        }
        assertTrue("hits " + hits, hits > 700 && hits < 1300);

        Map<String, String> map = VelreVel_2.parseJsonStrToMap("{\"level\":3,\"name\":\"win\"}");
        assertEquals("3", map.get("level"));
        assertEquals("win", map.get("name"));
        assertNull(VelreVel_2.parseJsonStrToMap("not json"));
    }
}
