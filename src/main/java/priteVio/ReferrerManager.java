/*
 * Reads the app's install referrer once per init through the Play Install Referrer API. When at
 * least one timestamp is positive and the referrer is non-empty, it logs selected query parameters
 * as an event, records the referrer through AdLogger, stores it under one key and notifies the
 * callback. One shared instance is created lazily by a holder class, and the retry state is
 * static, so it carries across init calls. Call setCallback before init, or the callback is null
 * when a referrer arrives; getInstallReferrer and processStoredReferrer later read the stored
 * value back.
 */
package priteVio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.SdkContext;

import K5FAsO9_ralsatra.HiddenStrings;
import rallaZo.AdLogger;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import obriRel.AppUtils;

public class ReferrerManager {
    public static String TAG = HiddenStrings.decode(new byte[]{}, "");
    // the stored referrer is written and read under one key
    private static final String REFERRER_KEY = HiddenStrings.decode(new byte[]{}, "");

    private InstallReferrerClient referrerClient;

    /**
     * 外部监听接口。
     */
    private ReferrerCallback callback;
    /**
     * Kept in a field so that a pending delayed retry can be removed from the handler, and so that
     * the same Runnable is reused for every delayed retry.
     */
    private Runnable runnable = null;
    /**
     * new Handler() with no Looper binds to the Looper of the thread that first initializes this
     * class, and it throws if that thread has none.
     */
    private final static Handler handler = new Handler();
    // 连接断开后的重试状态：是否已获取到有效结果，以及重试次数
    private static boolean installReferrerHandled = false;
    /**
     * Never reset, so the count covers every connection for the life of the process.
     */
    private static int retryCount = 0;

    public static ReferrerManager getInstance() {
        return ReferrerManager.InstanceHolder.INSTANCE;
    }

    private ReferrerManager() {
    }

    private static class InstanceHolder {
        private static final ReferrerManager INSTANCE = new ReferrerManager();
    }

    /**
     * Each call builds a new client and replaces the field, so the listener's endConnection calls
     * act on the latest client.
     */
    public void init(final Context appContext) {
        // 受限的 Context 不做处理
        if(appContext.isRestricted()) {
            return;
        }

        referrerClient = InstallReferrerClient.newBuilder(appContext.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();

                            long referrerClickTime = response.getReferrerClickTimestampSeconds();
                            long appInstallTime = response.getInstallBeginTimestampSeconds();

                            // When both timestamps are zero, the response is treated as having no
                            // install data, the referrer is skipped, and the handled flag stays
                            // false.
                            if (appInstallTime > 0 || referrerClickTime > 0) {
                                String referrer = response.getInstallReferrer();
                                Log.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, "") + referrer);

                                if (!TextUtils.isEmpty(referrer)) {
                                    handleReferrer(appContext.getApplicationContext(), referrer);
                                    // The flag is set only if handleReferrer returns normally; if
                                    // storing the value throws, the catch below leaves it false,
                                    // so a later disconnect still retries.
                                    installReferrerHandled = true;// 获取到有效结果
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        //API not available on the current Play Store app.
                        Log.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        //Connection could not be established.
                        Log.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));
                        break;
                }

                // The connection is closed after every setup result, so each init gives at most
                // one read.
                if(referrerClient != null) {
                    referrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));
                if(referrerClient != null) {
                    referrerClient.endConnection();
                }
                // Once a referrer is handled, a disconnect cancels any pending delayed retry and
                // starts no new one.
                if(installReferrerHandled) {// 已获取到有效结果，不再重试
                    if(runnable != null) {
                        handler.removeCallbacks(runnable);
                        runnable = null;
                    }
                } else if(retryCount < 100) {// 重试100次之内，立即重试
                    retryCount++;
                    init(appContext.getApplicationContext());
                } else {// 重试100次以上
                    retryCount++;
                    // The counts 101 through 119 each schedule one delayed retry, which is 19 in
                    // all. The disconnect that raises the count to 120 cancels any pending retry
                    // and stops.
                    if(retryCount >= 120) {// 重试达到120次，停止重试
                        if(runnable != null) {
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                    } else {
                        if(runnable == null) {
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    init(appContext.getApplicationContext());
                                }
                            };
                        }

                        // 3分钟后重试
                        handler.postDelayed(runnable, 60000 * 3);
                    }
                }
            }
        });
    }

    /**
     * 设置回调
     */
    public void setCallback(ReferrerCallback referrerCallback) {
        callback = referrerCallback;
    }

    /**
     * 获取已存储的 installReferrer
     * @return String
     */
    public String getInstallReferrer() {
        // Reads through SdkContext rather than the context given to init. The default "" means an
        // empty string comes back when nothing has been stored.
        Context context = SdkContext.getContext();
        return AppUtils.getByKey(context, REFERRER_KEY, "");
    }

    /**
     * 处理已存储的 installReferrer
     */
    public void processStoredReferrer() {
        String referrer = getInstallReferrer();
        if(!TextUtils.isEmpty(referrer)) {
            trackReferrer(referrer);
        }
    }

    /**
     * Exceptions from the logger are printed and swallowed, so tracking never stops the steps that
     * follow.
     */
    private void trackReferrer(String referrer) {
        try {
            AdLogger.logForcedEvent(HiddenStrings.decode(new byte[]{}, ""), referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs in order: parse, track, store, then callback. A parsing failure is caught, so the
     * referrer is still tracked, stored and passed on.
     */
    private void handleReferrer(final Context context, String referrer) {
        try {
            parseReferrerParams(context, referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        trackReferrer(referrer);

        // referrer存储
        AppUtils.putAndCommitKey(context, REFERRER_KEY, referrer);

        // 回调
        if(callback != null) {
            callback.onReferrerReceived(referrer);
        }
    }

    /**
     * 解析 Referrer 参数
     */
    private void parseReferrerParams(Context context, String referrer) {
        // The referrer is joined to decoded parts and the package name, then parsed as a Uri, so
        // that its parameters can be looked up by key.
        String url = HiddenStrings.decode(new byte[]{}, "") + context.getPackageName() + HiddenStrings.decode(new byte[]{}, "") + referrer;
        Uri uri = Uri.parse(url);

        List<String> keys = Arrays.asList(
                HiddenStrings.decode(new byte[]{}, ""),
                HiddenStrings.decode(new byte[]{}, ""),
                HiddenStrings.decode(new byte[]{}, ""),
                HiddenStrings.decode(new byte[]{}, ""),
                HiddenStrings.decode(new byte[]{}, ""));

        // A LinkedHashMap keeps the parameters in the order of the key list, for the log lines and
        // the event.
        Map<String, String> map = new LinkedHashMap<>();

        for (String key : keys) {
            putParam(uri, key, map);
        }

        for (Map.Entry<String, String> entry : map.entrySet()) {
            Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + entry.getKey()+ HiddenStrings.decode(new byte[]{}, "") + entry.getValue());
        }

        // The event is logged even when no key matched and the map is empty.
        GarmeTra.EventTracker.logEvent(context, HiddenStrings.decode(new byte[]{}, ""), map);
    }

    /**
     * A parameter is added only if it is present and non-empty; a missing key returns null from
     * getQueryParameter and is skipped.
     */
    private void putParam(Uri uri, String key, Map<String, String> deepLinkParams) {
        String value = uri.getQueryParameter(key);
        if (!TextUtils.isEmpty(value)) {
            deepLinkParams.put(key, value);
        }
    }

}
