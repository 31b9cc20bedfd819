package LannoRa;

import com.appsflyer.D0tz3qd_ralsatra_2;
import com.appsflyer.DXB3WvD_ralsatra_2;
import com.appsflyer.GarsaNo_2;

import java.util.List;

public interface EventLogger {
    boolean logToken(String str);

    boolean logItems(List<GarsaNo_2> list);

    void logEmpty();

    void logCode(String str);

    boolean logFlag(boolean z);

    boolean logType(String str);

    void logResult(String str);

    void logTagged(String str);

    void logStatus(String str);

    void logMessage(String str);

    void logRequest(String str);

    void onRewardedVideoAdClosed(String str);

    boolean logRecords(List<D0tz3qd_ralsatra_2> list);

    boolean logKey(String str);

    void onInterstitialAdClicked(String str);

    boolean logCategory(String str);

    void logResponse(String str);

    void logDetail(String str);

    boolean logValue(String str);

    boolean logAction(String str);

    boolean logEntries(List<GarsaNo_2> list);

    boolean logName(String str);

    boolean logIdentifier(String str);

    boolean logAttributes(List<DXB3WvD_ralsatra_2> list);

    void logData(String str);
}
