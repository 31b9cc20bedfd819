/*
 * Process-wide counter singleton whose increment forwards one tracking event to the wrapper when
 * the count first reaches one.
 */
package core;

import strings.Decoder;

public class LaunchCounter {
    private static final LaunchCounter INSTANCE;
    private long launchCount;

    static {
        INSTANCE = new LaunchCounter();
    }

    private LaunchCounter() {
        this.launchCount = 0;
    }

    public static LaunchCounter getInstance() {
        return INSTANCE;
    }

    /**
     * The count starts at 0 and is kept only in memory, so the event fires at most once per
     * process.
     */
    public void increment() {
        launchCount = launchCount + 1;
        // Only the first increment is forwarded.
        if (this.launchCount == 1) {
            com.appsflyer.AdjustWrapper.trackSimpleEvent(Decoder.decode(new byte[]{}, ""));
        }
    }
}
