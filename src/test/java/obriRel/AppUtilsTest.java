/*
 * Exercises AppUtils helpers under Robolectric: encrypted key-value and file storage, launching
 * other apps and URIs, the deep-link fallback, a percentage gate and JSON-to-map parsing. The
 * storage checks read the private static sharedPreferences field by reflection to see the raw
 * stored form, then alter one character to show that decryption then returns an empty string. The
 * launch checks register a launcher activity with the shadow package manager and read back the
 * intents in the order the calls started them, one getNextStartedActivity per call.
 */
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
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedStringsReadBackAndAreNotKeptInClear() throws Exception {
        AppUtils.putAndCommitKey(context, "token", "secret value");
        assertEquals("secret value", AppUtils.getByKey(context, "token", ""));
        // A key that was never written yields the default passed in.
        assertEquals("fallback", AppUtils.getByKey(context, "never stored", "fallback"));
        AppUtils.saveFile(context, "state.txt", "secret value", true);
        // Loading the same file with false below shows the on-disk text without the plain words,
        // so true is the encrypting path.
        assertEquals("secret value", AppUtils.loadFile(context, "state.txt", true));

        Field prefs = AppUtils.class.getDeclaredField("sharedPreferences");
        prefs.setAccessible(true);
        String stored = ((SharedPreferences) prefs.get(null)).getString("token", null);
        assertNotNull(stored);
        assertFalse(stored.contains("secret"));
        assertFalse(AppUtils.loadFile(context, "state.txt", false).contains("secret"));
        // a value changed at rest no longer decrypts
        String changed = (stored.charAt(0) == 'A' ? "B" : "A") + stored.substring(1);
        assertEquals("", AppUtils.decryptString(context, changed, context.getPackageName()));
    }

    @Test
    public void appActionsStartTheMatchingIntents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        ComponentName launcher = new ComponentName("com.example.other", "com.example.other.Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // openApp is expected to start this component, which it can only find through a
        // MAIN/LAUNCHER filter, so both the activity and the filter are registered.
        packages.addIntentFilterForActivity(launcher, filter);

        assertTrue(AppUtils.checkAppInstalled(context, "com.example.other"));
        assertFalse(AppUtils.checkAppInstalled(context, "com.example.absent"));
        AppUtils.openApp(activity, "com.example.other");
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());

        AppUtils.openUri(activity, "https://example.com/page");
        assertEquals(Uri.parse("https://example.com/page"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void deepLinkFallsBackToTheWebWhenNoAppHandlesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built only for comparison: since nothing handles the deep link, the started intent must
        // carry different data, a web address that contains the link.
        Intent deepLink = AppUtils.buildIntent(activity, "com.example.other", "https://example.com/app", false);
        AppUtils.openAppOrFallback(activity, "com.example.other", "https://example.com/app");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertNotEquals(deepLink.getData(), started.getData());
        assertTrue(started.getDataString().contains("https://example.com/app"));
    }

    @Test
    public void probabilityGateAndJsonMap() {
        // Repeated because the gate is random: 0 must never hit and 100 must always hit.
        for (int i = 0; i < 1000; i++) {
            assertFalse(AppUtils.isHitProbability(0));
            assertTrue(AppUtils.isHitProbability(100));
        }
        int hits = 0;
        for (int i = 0; i < 100000; i++) {
            // At 1 in 100 over 100000 draws about 1000 hits are expected, and the 700 to 1300 band
            // allows for random spread; this loop calls miveVan.AppUtils, not this package's
            // class.
            hits += miveVan.AppUtils.isHitProbability(1) ? 1 : 0;
        }
        assertTrue("hits " + hits, hits > 700 && hits < 1300);

        // Numbers come back as strings ("3"), and input that does not parse gives null rather than
        // an empty map.
        Map<String, String> map = AppUtils.parseJsonStrToMap("{\"level\":3,\"name\":\"win\"}");
        assertEquals("3", map.get("level"));
        assertEquals("win", map.get("name"));
        assertNull(AppUtils.parseJsonStrToMap("not json"));
    }
}
