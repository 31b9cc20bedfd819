/*
 * Adds up revenue amounts taken from JSON callbacks into a running daily total and a pending sum,
 * both kept in app preferences, and reports them as Firebase Analytics events. The single instance
 * from getInstance must have init called to set up analytics and the debug flag, then updateConfig
 * to supply five thresholds; until a config is accepted, onRevenueJson drops every amount. Each
 * positive amount goes through trackRevenue, which may first zero both stored sums when a new
 * 24-hour window starts. It then adds to the total, which logs an event for each threshold
 * crossed, and to the pending sum, which is logged and cleared once it reaches 0.01. Every public
 * entry point does nothing while the revenue feature flag is off.
 */
package welnoRo;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.appsflyer.SdkContext;
import com.appsflyer.FeatureFlags;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import K5FAsO9_ralsatra.HiddenStrings;
import obriRel.AppUtils;

public class RevenueTracker {
    private final String TAG = HiddenStrings.decode(new byte[]{}, "");
    private FirebaseAnalytics firebaseAnalytics = null;
    /**
     * Five thresholds stored in reverse of the config's key order; all stay 0 until a config
     * parses, and a total starting at 0 never satisfies oldTotal < 0.
     */
    private double[] thresholds = new double[5];
    /**
     * Non-empty only after an accepted updateConfig; onRevenueJson uses it as the gate for
     * tracking.
     */
    private String config = "";
    /**
     * Set from FLAG_DEBUGGABLE in init; it only gates verbose logging.
     */
    private boolean debug = false;
    /**
     * Preference keys for the window start in milliseconds, the running total and the pending sum.
     */
    private static String dayStartKey = "";
    private static String totalKey = "";
    private static String pendingKey = "";

    private static RevenueTracker instance = null;

    static {
        dayStartKey = HiddenStrings.decode(new byte[]{}, "");
        totalKey = HiddenStrings.decode(new byte[]{}, "");
        pendingKey = HiddenStrings.decode(new byte[]{}, "");
    }

    private RevenueTracker() {
    }

    /**
     * Created lazily on the first call; later calls return the same object.
     */
    public static RevenueTracker getInstance() {
        if (instance == null) {
            instance = new RevenueTracker();
        }
        return instance;
    }

    public void init() {
        if (!isEnabled())
        {
            Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
            return;
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(SdkContext.getContext());
        debug =  (SdkContext.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void updateConfig(String config) {
        if (!isEnabled())
        {
            return;
        }
        if (debug) {
            Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + config);
        }
        // Rejects empty input and one fixed value, keeping the previous config and thresholds.
        if (TextUtils.isEmpty(config) || TextUtils.equals(config, HiddenStrings.decode(new byte[]{}, ""))) {
            return;
        }
        // Stored before parsing, so a config that fails to parse still enables tracking with the
        // old thresholds.
        this.config = config;
        parseThresholds(config);
    }

    public void onRevenueJson(String json) {
        if (!isEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(this.config)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            double amount = obj.getDouble(HiddenStrings.decode(new byte[]{}, ""));
            // Zero or negative amounts are ignored; a malformed JSON or missing key is printed and
            // the amount dropped.
            if (amount > 0) {
                trackRevenue(amount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isEnabled() {
        return FeatureFlags.isRevenueReportEnabled();
    }

    private void parseThresholds(final String config) {
        if (!isEnabled())
        {
            return;
        }
        try {
            JSONObject jobj = new JSONObject(config);
            double first = jobj.getDouble(HiddenStrings.decode(new byte[]{}, ""));
            double second = jobj.getDouble(HiddenStrings.decode(new byte[]{}, ""));
            double third = jobj.getDouble(HiddenStrings.decode(new byte[]{}, ""));
            double fourth = jobj.getDouble(HiddenStrings.decode(new byte[]{}, ""));
            double fifth = jobj.getDouble(HiddenStrings.decode(new byte[]{}, ""));

            // Assigned only after all five reads succeed, so a failing config never leaves the
            // array half updated.
            thresholds[0] = fifth;
            thresholds[1] = fourth;
            thresholds[2] = third;
            thresholds[3] = second;
            thresholds[4] = first;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean shouldResetDaily() {
        final Application context = SdkContext.getContext();
        final long millisSinceEpoch = System.currentTimeMillis();
        final long hoursSinceEpoch = millisSinceEpoch / DateUtils.HOUR_IN_MILLIS;
        long lastDayStart = AppUtils.getByKey(context, dayStartKey, 0L);
        // Works in whole hours since the epoch, so only the hour part of the stored start counts.
        final int hoursFromZero = (int) (lastDayStart / DateUtils.HOUR_IN_MILLIS);
        final int difference = (int) hoursSinceEpoch - hoursFromZero;
        // E.g. stored start at hour 1000 and now hour 1050: difference 50, the start moves 50/24 =
        // 2 days to hour 1048, and the next reset comes at hour 1072. A start of 0 never stored
        // gives a huge difference and is set to now.
        if (difference >= 24) {
            // triggering reset
            if (lastDayStart == 0) {
                lastDayStart = millisSinceEpoch;
            } else {
                lastDayStart =  lastDayStart + (difference / 24) * 24 * 60 * 60 * 1000L;
            }
            AppUtils.putAndCommitKey(SdkContext.getContext(), dayStartKey, lastDayStart);
            return true; // reset happened
        }
        return false;
    }

    private void trackRevenue(double amount) {
        if (!isEnabled())
        {
            return;
        }
        if (debug) {
            Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + amount);
        }
        // The reset runs before accumulating, so the first amount of a new window lands on zeroed
        // sums.
        final boolean excecuted = shouldResetDaily();
        if (excecuted) {
            // Reset happened
            // Set value to 0
            Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
            AppUtils.putAndCommitKey(SdkContext.getContext(), totalKey, 0f);
            AppUtils.putAndCommitKey(SdkContext.getContext(), pendingKey, 0f);
        }
        accumulateTotal(amount);
        accumulatePending(amount);
    }

    private void accumulateTotal(double amount) {

        final Application context = SdkContext.getContext();
        // Stored as float; the sum is narrowed back to float before saving.
        double total = AppUtils.getByKey(context, totalKey, 0f);
        float updatedTotal = (float) (amount + total);

        AppUtils.putAndCommitKey(SdkContext.getContext(), totalKey, updatedTotal);
        // Passes the pre-update total so only thresholds crossed by this amount fire.
        checkThresholds(total, updatedTotal);
    }

    private  void accumulatePending(double amount) {

        final Application context = SdkContext.getContext();
        double stored = AppUtils.getByKey(context, pendingKey, 0f);
        float pending = (float) (stored + amount);
        if (debug) {
            Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + pending);
        }
        // E.g. stored 0.004 plus 0.003 gives 0.007, which is kept; a further 0.005 makes 0.012,
        // which is logged and reset to 0.
        if (pending >= 0.01F)
        {
            logPendingRevenue(pending);
            // Cleared even when logPendingRevenue returned early because init never set up
            // analytics.
            AppUtils.putAndCommitKey(SdkContext.getContext(), pendingKey, 0f);
        }
        else
        {
            AppUtils.putAndCommitKey(SdkContext.getContext(), pendingKey, pending);
        }
    }

    private void checkThresholds(double oldTotal, double currentTotal){
        if (firebaseAnalytics == null)
        {
            return;
        }
        for (int i = 0; i < thresholds.length; i++) {
            final double threshold = thresholds[i];
            // Crossing is checked on every threshold, so one large amount can log several events,
            // e.g. old 0.8 and new 1.2 fires a threshold of 1.0.
            if (oldTotal < threshold && currentTotal >= threshold) {
                Bundle bundle = new Bundle();
                bundle.putDouble(HiddenStrings.decode(new byte[]{}, ""), threshold);
                bundle.putString(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));

                String eventName;
                // The index picks the event, so index 0 pairs with the fifth config key.
                switch (i)
                {
                    case 0:
                        eventName = HiddenStrings.decode(new byte[]{}, "");
                        break;
                    case 1:
                        eventName = HiddenStrings.decode(new byte[]{}, "");
                        break;
                    case 2:
                        eventName = HiddenStrings.decode(new byte[]{}, "");
                        break;
                    case 3:
                        eventName = HiddenStrings.decode(new byte[]{}, "");
                        break;
                    default:
                        eventName = HiddenStrings.decode(new byte[]{}, "");
                        break;
                }
                firebaseAnalytics.logEvent(eventName(eventName), bundle);

                if (debug) {
                    Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + eventName);
                }
            }
        }
    }

    private void logPendingRevenue(double pending){
        if (firebaseAnalytics == null)
        {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putDouble(HiddenStrings.decode(new byte[]{}, ""), pending);
        bundle.putString(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));

        final String eventName = HiddenStrings.decode(new byte[]{}, "");
        firebaseAnalytics.logEvent(eventName(eventName), bundle);

        if (debug) {
            Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
        }
    }

    /**
     * Joins the flag-supplied prefix, a fixed separator and the given name.
     */
    private String eventName(final String name) {
        final String prefix = FeatureFlags.getNamePrefix();
        return prefix + HiddenStrings.decode(new byte[]{}, "") + name;
    }
}
