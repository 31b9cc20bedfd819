/*
 * Checks AnalyticsManager's store prompt against GameActivity. A prompt asked for before the
 * script initializes shows nothing. Once AdBridge.init has run, the prompt shows a dialog whose
 * positive button starts an activity for the given URL. Cancelling the dialog stops any later
 * prompt from being shown.
 */
package SyleRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ralsatra.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class StorePromptTest {
    private static final String URL = "https://example.com/update";

    @Test
    public void promptWaitsForTheScriptOpensTheStoreAndStopsOnceCancelled() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        AnalyticsManager.getInstance().showStorePrompt("A new version is out", false, "", URL);
        // The script has not been initialized, so no dialog is shown at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        LannoRa.AdBridge.init("settings.json");
        // init posts its work with a delay, so a second of looper time passes before the next
        // prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AnalyticsManager.getInstance().showStorePrompt("A new version is out", false, "", URL);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button starts an activity whose data is the given URL.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse(URL), shadowOf(activity).getNextStartedActivity().getData());

        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the shadow's record means a dialog found after this point can only come from
        // the next call.
        ShadowAlertDialog.reset();
        AnalyticsManager.getInstance().showStorePrompt("A new version is out", false, "", URL);
        // After a cancel, the same prompt is not shown again.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
