/*
 * Turns the script's vibration requests into a single millisecond waveform and plays it once. Both
 * builders flatten the repetitions into one list, which vibrate() converts to an array and
 * filters.
 */
package obriRel;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.List;

/** Vibration for the script (AdBridge.vibrate*): timings are Vibrator waveforms, pause first, in ms. */
public class VibrationUtils {

    /** {@code times} pulses of {@code intervalSec} seconds each, with pauses of the same length between them. */
    public static void vibrateOneShot(Context context, int intervalSec, int times) {
        // For intervalSec 1 and times 3 the list is 0,1000,1000,1000,1000,1000: start at once,
        // then three 1 s pulses with 1 s gaps. A times of 0 or less gives an empty list, which
        // vibrate() skips.
        List<Long> timings = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            timings.add(i == 0 ? 0L : intervalSec * 1000L);
            timings.add(intervalSec * 1000L);
        }
        vibrate(context, timings);
    }

    /** The pattern's numbers (pause, pulse, pause, … in ms, any separator), played {@code times} times. */
    public static void vibrateWaveform(Context context, String pattern, int times) {
        List<Long> timings = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            // Splitting on runs of non-digits yields an empty first piece when the pattern starts
            // with a separator, hence the empty check. "100,200;300" played twice gives
            // 100,200,300,100,200,300. A number too large for long throws.
            for (String number : pattern.split("[^0-9]+")) {
                if (!number.isEmpty()) {
                    timings.add(Long.parseLong(number));
                }
            }
        }
        vibrate(context, timings);
    }

    public static void cancel(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
    }

    private static void vibrate(Context context, List<Long> timings) {
        long[] pattern = new long[timings.size()];
        long total = 0;
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = timings.get(i);
            total += pattern[i];
        }
        // An empty or all-zero pattern never reaches the vibrator; the repeat index -1 plays the
        // waveform once.
        if (total == 0) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
        } else {
            vibrator.vibrate(pattern, -1);
        }
    }
}
