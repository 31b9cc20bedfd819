package LannoRa;

import android.util.Log;

import K5FAsO9_ralsatra.K5FAsO9_ralsatra_2;

import com.appsflyer.D0tz3qd_ralsatra_2;
import com.appsflyer.DXB3WvD_ralsatra_2;
import com.appsflyer.GarsaNo_2;

import java.util.List;

public class LogcatEventLogger implements EventLogger {
    private static String TAG = K5FAsO9_ralsatra_2.renriTia(new byte[0], "");

    public void logEmpty() {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
    }

    public void logMessage(String anything) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
    }

    public boolean logFlag(boolean flag) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], "") + flag);
        return true;
    }

    public boolean logValue(String str) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], "") + str);
        return true;
    }

    public void logCode(String code) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], "") + code);
    }

    public void onRewardedVideoAdClosed(String str) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], "") + str);
    }

    public void logTagged(String str) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], "") + str);
    }

    public void logData(String str) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], "") + str);
    }

    public void onInterstitialAdClicked(String str) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], "") + str);
    }

    public void logStatus(String status) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], "") + status);
    }

    public void logResponse(String str) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], "") + str);
    }

    public void logRequest(String str) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
    }

    public void logResult(String result) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
    }

    public void logDetail(String detail) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
    }

    @Override
    public boolean logItems(List<GarsaNo_2> analysisList) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
        return true;
    }

    @Override
    public boolean logRecords(List<D0tz3qd_ralsatra_2> googleList) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
        return true;
    }

    @Override
    public boolean logEntries(List<GarsaNo_2> adwhirlList) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
        return true;
    }

    @Override
    public boolean logAttributes(List<DXB3WvD_ralsatra_2> facebookList) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
        return true;
    }

    @Override
    public boolean logKey(String key) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
        return true;
    }

    @Override
    public boolean logName(String name) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
        return true;
    }

    @Override
    public boolean logToken(String aToken) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
        return true;
    }

    @Override
    public boolean logIdentifier(String network) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
        return true;
    }

    @Override
    public boolean logAction(String str) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
        return true;
    }

    @Override
    public boolean logType(String str) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
        return true;
    }

    @Override
    public boolean logCategory(String str) {
        Log.e(TAG, K5FAsO9_ralsatra_2.renriTia(new byte[0], ""));
        return true;
    }
}
