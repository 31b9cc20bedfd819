/*
 * Turns ad callbacks into log and tracking calls. Callers hand in an event name, an ad id and the
 * callback object, and only MaxAd objects go further. For those, networkName translates the ad's
 * network name, AdLogger records the ad, and reportEvent sends one combined event name to two
 * trackers. For one particular event name, the ad's revenue is also sent to MaxBootstrap as JSON.
 * All state is static, and the only field is TAG, decoded once when the class loads.
 */
package renriTia;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.appsflyer.MaxBootstrap;
import com.appsflyer.AnalyticsWrapper;

import rallaZo.AdLogger;

import org.json.JSONObject;

public class AdEventLogger {
    /**
     * Decoded once at class load; the default branch of networkName logs its error under this tag.
     */
    private static String TAG = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    // Translates an ad network name; unknown names are logged and returned unchanged.
    public static String networkName(String source) {
        // Holds the index of the matched name from the first switch. The value 65535, the largest
        // char value, marks no match and always lands in the default branch of the second switch.
        char c;
        // Two-step lookup: the switch on hashCode picks a candidate, then equals confirms it,
        // because different strings can share a hash. A null source throws NullPointerException
        // here.
        switch (source.hashCode()) {
            case -2118473762:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 7;
                    break;
                }
                // The hash matched but the string did not, so the lookup falls to no match instead
                // of this case's index.
                c = 65535;
                break;
            case -2101398755:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -2101048242:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = '\b';
                    break;
                }
                c = 65535;
                break;
            case -1911674237:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = '\u0010';
                    break;
                }
                c = 65535;
                break;
            case -1841273621:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 29;
                    break;
                }
                c = 65535;
                break;
            case -1815097323:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 17;
                    break;
                }
                c = 65535;
                break;
            case -1797095055:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 19;
                    break;
                }
                c = 65535;
                break;
            case -1721428911:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 22;
                    break;
                }
                c = 65535;
                break;
            case -1654014959:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 23;
                    break;
                }
                c = 65535;
                break;
            case -1483680708:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 27;
                    break;
                }
                c = 65535;
                break;
            case -1207509743:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 26;
                    break;
                }
                c = 65535;
                break;
            case -1164953351:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 12;
                    break;
                }
                c = 65535;
                break;
            case -885611305:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -795510179:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 13;
                    break;
                }
                c = 65535;
                break;
            case -792031545:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case -513187163:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 2336756:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 10;
                    break;
                }
                c = 65535;
                break;
            case 2390490:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            case 2424269:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 14;
                    break;
                }
                c = 65535;
                break;
            case 2581482:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 18;
                    break;
                }
                c = 65535;
                break;
            case 63078704:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 24;
                    break;
                }
                c = 65535;
                break;
            case 82545010:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 25;
                    break;
                }
                c = 65535;
                break;
            case 149942051:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = '\t';
                    break;
                }
                c = 65535;
                break;
            case 561774310:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 822154038:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 1214795319:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 1536087374:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 15;
                    break;
                }
                c = 65535;
                break;
            case 1550256801:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 28;
                    break;
                }
                c = 65535;
                break;
            case 1553154373:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 20;
                    break;
                }
                c = 65535;
                break;
            case 2015979731:
                if (source.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                    c = 21;
                    break;
                }
                c = 65535;
                break;
            // Any hash not listed above gives no match without equals ever being called.
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 1:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 2:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 3:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 4:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 5:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 6:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 7:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case '\b':
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case '\t':
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            // '\n' is 10, set by the case for hash 2336756; '\f' (12) and '\r' (13) come from the
            // cases for -1164953351 and -795510179.
            case '\n':
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 11:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case '\f':
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case '\r':
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 14:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 15:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 16:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 17:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 18:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 19:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 20:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 21:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 22:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 23:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 24:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 25:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 26:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 27:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 28:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            case 29:
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            // Reached only through the 65535 sentinel. The error log appends the raw source, and
            // the caller gets the input back, so an unknown network still reaches the trackers
            // under its own name.
            default:
                Log.e(TAG, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + source);
                return source;
        }
    }

    // AdBridge.sendCallback hands the script's callback here: only an ad is logged.
    public static void logAdEvent(String event, String adId, Object obj) {
        if (obj instanceof MaxAd) {
            logAdEvent(event, adId, (MaxAd) obj);
        }
    }

    /**
     * Expects a non-null MaxAd; the Object overload calls it only after an instanceof check. Work
     * runs in a fixed order: AdLogger, then the trackers, then the revenue report.
     */
    public static void logAdEvent(String event, String adId, MaxAd maxAd) {
        // Translated once and reused, so AdLogger and both trackers see the same network name.
        String networkName = networkName(maxAd.getNetworkName());
        // The ad unit id is passed in two argument positions, and the revenue is passed as it is.
        // An exception here is not caught, so it would skip the tracker and revenue steps below.
        AdLogger.logAd(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), adId, maxAd.getAdUnitId(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), event, maxAd.getRevenue(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), maxAd.getAdUnitId(), networkName, maxAd.getNetworkPlacement());
        reportEvent(adId, event, networkName);
        // Only the revenue block is guarded; a failure while building or sending the JSON is
        // swallowed, and nothing is logged.
        try {
            // TextUtils.equals accepts null, so a null event simply skips the revenue report.
            if (TextUtils.equals(event, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
                JSONObject payload = new JSONObject();
                payload.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), adId);
                // JSONObject.put with a double throws JSONException for NaN or infinite revenue;
                // the empty catch swallows it and no report is sent.
                payload.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), maxAd.getRevenue());
                // The payload is sent as JSON text with two entries: the ad id and the revenue.
                MaxBootstrap.reportRevenue(payload.toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds one event name from the ad id and the event, with a decoded separator between them,
     * and passes it to both trackers. The network name goes only to the second tracker.
     */
    private static void reportEvent(String adId, String event, String network) {
        logEvent(event, adId);
        // For example, adId "reward" and event "show" give "reward", then the separator, then
        // "show", joined into a single string.
        String eventName = adId + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + event;
        // Each tracker call has its own try block, so a failure in the first still lets the second
        // run; errors are only printed.
        try {
            com.appsflyer.AdjustWrapper.trackSimpleEvent(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Reads the context stored by AppGlobals.init; the network name is passed as the third
            // argument.
            AnalyticsWrapper.onEvent(AlnoVel.AppGlobals.getContext(), eventName, network);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private static void logEvent(String event, String adId) {
    }
}
