/*
 * Decides whether a placement may show again. It blocks while the current time is within
 * intervalSeconds of the last recorded show, or once the count reaches maxCount. The count is
 * stored under a key made from a shared prefix plus the placement and is reloaded in the
 * constructor. lastShowTime lives only in memory, so a new instance starts with no interval wait.
 * A limit that is not positive is switched off.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.util.Log;

public class ShowLimiter {

    private final String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(
        new byte[]{},
        "");

    private Context context;

    /**
     * Both limits start at -1, and any value of zero or less disables that limit.
     */
    private int maxCount = -1;
    private long intervalSeconds = -1;

    private int showCount = 0;
    /**
     * Starting at 0 makes the elapsed time huge, so the interval check passes until the first
     * recordShow.
     */
    private long lastShowTime = 0;

    private static String keyPrefix = K5FAsO9_ralsatra.HiddenStrings.decode(
        new byte[]{},
        "");

    private String placement = "";

    public ShowLimiter(Context context, String placement) {
        this.context = context;
        this.placement = placement;
        showCount = obriRel.AppUtils.getByKey(context, key(), 0);
    }

    private String key() {
        return keyPrefix + placement;
    }

    private void commit() {
        obriRel.AppUtils.putAndCommitKey(context, key(), showCount);
    }

    private boolean isLimited() {
        long currentTime = System.currentTimeMillis();
        // Example: with an interval of 30 and a last show 20000 ms ago, 20000 <= 30000, so it is
        // limited. At 31000 ms it may show again. The boundary itself still counts as limited.
        boolean withinIntervalLimit = intervalSeconds > 0 && (currentTime - lastShowTime <=
            intervalSeconds * 1000);
        // Example: maxCount 3 and showCount 3 block further shows.
        boolean exceedMaxCount = maxCount > 0 && showCount >= maxCount;
        boolean ret = withinIntervalLimit || exceedMaxCount;

        Log.v(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(
            new byte[]{},
            "") + placement + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")
            + ret + K5FAsO9_ralsatra.HiddenStrings.decode(
            new byte[]{}, "") + (currentTime -
            lastShowTime) + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{},
            "") + intervalSeconds + K5FAsO9_ralsatra.HiddenStrings.decode(
            new byte[]{}, "") + showCount +
            K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{},
                "") + maxCount);

        return ret;
    }

    /**
     * Only the stored count is cleared. The interval timer keeps its last value.
     */
    public void reset() {
        showCount = 0;
        commit();
    }

    public void setMaxCount(int count) {
        maxCount = count;
    }

    /**
     * Stored as a long, so the later multiplication by 1000 is done in long arithmetic.
     */
    public void setIntervalSeconds(int sec) {
        intervalSeconds = sec;
    }

    /**
     * The count is written at once so that it survives into later instances for the same
     * placement.
     */
    public void recordShow() {
        showCount++;
        lastShowTime = System.currentTimeMillis();
        commit();
    }

    public boolean canShow() {
        return !isLimited();
    }
}
