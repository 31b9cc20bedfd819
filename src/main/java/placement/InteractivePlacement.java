/*
 * Tracks one placement's opens per day, persisted under two keys derived from its name. Call
 * start() before canShow() so that today's stored count is loaded. onOpened() increments the count
 * and writes the day and the count together.
 */
package placement;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * The daily cap of one ad placement: its opens today, kept across restarts, may not reach the lower
 * of its two limits (a limit of -1 is none).
 */
public class InteractivePlacement {
    private final Context context;
    private final String name;
    private int optimalCeiling = -1;
    private int targetCap = -1;
    private int opens = 0;

    public InteractivePlacement(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void setOptimalCeiling(int optimalCeiling) {
        this.optimalCeiling = optimalCeiling;
    }

    public void setTargetCap(int targetCap) {
        this.targetCap = targetCap;
    }

    /**
     * Counts whole days since the epoch in UTC, so the count resets at UTC midnight, not local
     * midnight.
     */
    private static int today() {
        return (int) (System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS);
    }

    /** Takes up today's count; a count from an earlier day starts again at 0. */
    public void start() {
        boolean sameDay = obriRel.AppUtils.getByKey(context, "placement_day_" + name, -1) == today();
        opens = sameDay ? obriRel.AppUtils.getByKey(context, "placement_opens_" + name, 0) : 0;
    }

    public void onOpened() {
        opens++;
        obriRel.AppUtils.putAndCommitKey(context, "placement_day_" + name, today());
        obriRel.AppUtils.putAndCommitKey(context, "placement_opens_" + name, opens);
    }

    public boolean canShow() {
        // Both limits must hold: with ceiling 5 and cap 3, a count of 3 already blocks; with both
        // limits at -1, it always returns true.
        return (optimalCeiling < 0 || opens < optimalCeiling) && (targetCap < 0 || opens < targetCap);
    }
}
