/*
 * Checks the vibration patterns of VibrationUtils through the ShadowVibrator of the application's
 * vibrator service, which records the last pattern and the vibrating and cancelled flags.
 */
package obriRel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class VibrationUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowVibrator vibrator = shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));

    @Test
    public void pulsesAndWaveformsVibrateAndCancelStops() {
        VibrationUtils.vibrateOneShot(context, 2, 3);
        assertTrue(vibrator.isVibrating());
        // With 2 and 3 the pattern is a zero delay, then three 2000 ms pulses separated by 2000 ms
        // gaps.
        assertArrayEquals(new long[]{0, 2000, 2000, 2000, 2000, 2000}, vibrator.getPattern());

        // The bracketed list is parsed with or without spaces and played 2 times end to end, which
        // gives eight entries.
        VibrationUtils.vibrateWaveform(context, "[0, 100,50,200]", 2);
        assertArrayEquals(new long[]{0, 100, 50, 200, 0, 100, 50, 200}, vibrator.getPattern());

        VibrationUtils.cancel(context);
        assertTrue(vibrator.isCancelled());
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void nothingToPlayDoesNotVibrate() {
        // Text that does not parse, a zero second argument or a zero first argument all leave the
        // vibrator idle.
        VibrationUtils.vibrateWaveform(context, "none", 3);
        VibrationUtils.vibrateOneShot(context, 1, 0);
        VibrationUtils.vibrateOneShot(context, 0, 2);
        assertFalse(vibrator.isVibrating());
    }
}
