package welnoRo;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.URyhRWi_ralsatra_2;
import com.appsflyer.lordeZo_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import K5FAsO9_ralsatra.K5FAsO9_ralsatra_2;
import obriRel.VelreVel_2;

public class RevenueTracker {
    private final String TAG = K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
    private FirebaseAnalytics firebaseAnalytics = null;
    private double[] thresholds = new double[5];
    private String config = "";
    private boolean debug = false;
    private static String dayStartKey = "";
    private static String totalKey = "";
    private static String pendingKey = "";

    private static RevenueTracker instance = null;

    static {
        dayStartKey = K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
        totalKey = K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
        pendingKey = K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
    }

    private RevenueTracker() {
    }

    public static RevenueTracker getInstance() {
        if (instance == null) {
            instance = new RevenueTracker();
        }
        return instance;
    }

    public void init() {
        if (!isEnabled())
        {
            Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            return;
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(URyhRWi_ralsatra_2.getContext());
        debug =  (URyhRWi_ralsatra_2.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void updateConfig(String config) {
        if (!isEnabled())
        {
            return;
        }
        if (debug) {
            Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + config);
        }
        if (TextUtils.isEmpty(config) || TextUtils.equals(config, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""))) {
            return;
        }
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
            double amount = obj.getDouble(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            if (amount > 0) {
                trackRevenue(amount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isEnabled() {
        return lordeZo_2.GarsaNo();
    }

    private void parseThresholds(final String config) {
        if (!isEnabled())
        {
            return;
        }
        try {
            JSONObject jobj = new JSONObject(config);
            double first = jobj.getDouble(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            double second = jobj.getDouble(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            double third = jobj.getDouble(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            double fourth = jobj.getDouble(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            double fifth = jobj.getDouble(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));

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
        final Application context = URyhRWi_ralsatra_2.getContext();
        final long millisSinceEpoch = System.currentTimeMillis();
        final long hoursSinceEpoch = millisSinceEpoch/3600000; // milliseconds in an hour
        long lastDayStart = VelreVel_2.getByKey(context, dayStartKey, (long) 0);
        final int hoursFromZero = (int) (lastDayStart/3600000); // milliseconds in an hour
        final int difference = (int) hoursSinceEpoch - hoursFromZero;
        if (difference >= 24) {
            // triggering reset
            if (lastDayStart == 0) {
                lastDayStart = millisSinceEpoch;
            } else {
                lastDayStart =  lastDayStart + (difference / 24) * 24 * 60 * 60 * 1000L;
            }
            VelreVel_2.putAndCommitKey(URyhRWi_ralsatra_2.getContext(), dayStartKey, lastDayStart);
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
            Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + amount);
        }
        final boolean excecuted = shouldResetDaily();
        if (excecuted) {
            // Reset happened
            // Set value to 0
            Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
            VelreVel_2.putAndCommitKey(URyhRWi_ralsatra_2.getContext(), totalKey, (float) 0);
            VelreVel_2.putAndCommitKey(URyhRWi_ralsatra_2.getContext(), pendingKey, (float) 0);
        }
        accumulateTotal(amount);
        accumulatePending(amount);
    }

    private void accumulateTotal(double amount) {

        final Application context = URyhRWi_ralsatra_2.getContext();
        double total = VelreVel_2.getByKey(context, totalKey, (float) 0);
        float updatedTotal = (float) (amount + total);

        VelreVel_2.putAndCommitKey(URyhRWi_ralsatra_2.getContext(), totalKey, updatedTotal);
        checkThresholds(total, updatedTotal);
    }

    private  void accumulatePending(double amount) {

        final Application context = URyhRWi_ralsatra_2.getContext();
        double stored = VelreVel_2.getByKey(context, pendingKey, (float) 0);
        float pending = (float) (stored + amount);
        if (debug) {
            Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + pending);
        }
        if (pending >= 0.01F)
        {
            logPendingRevenue(pending);
            VelreVel_2.putAndCommitKey(URyhRWi_ralsatra_2.getContext(), pendingKey, (float) 0);
        }
        else
        {
            VelreVel_2.putAndCommitKey(URyhRWi_ralsatra_2.getContext(), pendingKey, pending);
        }
    }

    private void checkThresholds(double oldTotal, double currentTotal){
        if (firebaseAnalytics == null)
        {
            return;
        }
        for (int i = 0; i < thresholds.length; i++) {
            final double threshold = thresholds[i];
            if (oldTotal < threshold && currentTotal >= threshold) {
                Bundle bundle = new Bundle();
                bundle.putDouble(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), threshold);
                bundle.putString(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));

                String eventName;
                switch (i)
                {
                    case 0:
                        eventName = K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
                        break;
                    case 1:
                        eventName = K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
                        break;
                    case 2:
                        eventName = K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
                        break;
                    case 3:
                        eventName = K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
                        break;
                    default:
                        eventName = K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
                        break;
                }
                firebaseAnalytics.logEvent(eventName(eventName), bundle);

                if (debug) {
                    Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + eventName);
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
        bundle.putDouble(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), pending);
        bundle.putString(K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));

        final String eventName = K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
        firebaseAnalytics.logEvent(eventName(eventName), bundle);

        if (debug) {
            Log.v(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""));
        }
    }

    private String eventName(final String name) {
        final String prefix = lordeZo_2.DXB3WvD_ralsatra();
        return prefix + K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "") + name;
    }
}
