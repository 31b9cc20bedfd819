/*
 * Static helpers for an Android app: typed reads and writes on one private SharedPreferences
 * store, dp to pixel conversion, network type and proxy or VPN checks, launching or detecting
 * other installed apps, reading manifest meta-data, simple blocking HTTP requests and a percentage
 * chance test. The preference store is opened lazily on first use and cached in a static field, so
 * every later call shares it whatever Context is passed. Each put and get overload returns early,
 * or yields the default, when the Context is null. The HTTP helpers block the calling thread and
 * return null on failure or on any status other than 200.
 */
package miveVan;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;

public class AppUtils {
    /**
     * Cached store shared by all callers; getSharedPreferences sets it once and nothing resets it.
     */
    private static SharedPreferences sharedPreferences;


    /**
     * Synchronized so that two threads on first use cannot both open and assign the store; the
     * Context passed on the first call decides the file, and later Contexts are ignored.
     */
    private synchronized static SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            // The file name is the app's package name joined with a string from
            // HiddenStrings.decode, opened in private mode.
            sharedPreferences = context.getSharedPreferences( context.getPackageName() + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * Each putAndCommitKey overload writes one value with commit(), which writes to disk
     * synchronously on the calling thread, unlike apply(); a null Context makes the call a silent
     * no-op.
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putString(key, value).commit();
    }
    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * Each getByKey overload returns defaultValue when the Context is null or the key is absent; a
     * key stored under a different type makes SharedPreferences throw ClassCastException.
     */
    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * The Boolean default is unboxed for getBoolean, so a null defaultValue with a non-null
     * Context throws NullPointerException.
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * 将dp值转换为px值，保证尺寸大小不变
     */
    public static int dpToPx(Context context, int dpvalue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Rounds density times dp to the nearest pixel, e.g. density 2.75 and 10 dp give 27.5,
        // which rounds to 28.
        return Math.round(dm.density * dpvalue);
    }

    /**
     * Null or empty input gives an empty string; otherwise each match of a decoded regex becomes a
     * space and the ends are trimmed.
     */
    public static String removeNotAnsii(String nameStr) {
        if (TextUtils.isEmpty(nameStr)) {
            return "";
        }
        return nameStr.replaceAll(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""), " ").trim();
    }

    /**
     * Classifies the active network: a decoded label for Wi-Fi, the cleaned APN extra info for
     * mobile, and other decoded labels for other types or no active network; a null Context or
     * service gives an empty string.
     */
    public static String getNetString(Context context) {
        if (context == null) {
            return "";
        }

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""));
        if (connMgr == null) {
            return "";
        }

        NetworkInfo aNetworkInfo = connMgr.getActiveNetworkInfo();
        if (aNetworkInfo != null) {
            if (aNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , "");
            else if (aNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // getExtraInfo may be null; removeNotAnsii is then skipped and the isEmpty check
                // below falls back to a decoded label.
                String apn = aNetworkInfo.getExtraInfo();
                if (apn != null) {
                    apn = removeNotAnsii(apn);
                }
                return TextUtils.isEmpty(apn) ? K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , "") : apn;
            } else {
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , "");
            }
        } else
            return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , "");
    }

    /**
     * Returns true when any of four JVM system properties is set at all; their values are never
     * inspected.
     */
    public static boolean isProxy() {
        Properties prop = System.getProperties();
        String first = prop.getProperty(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""));
        String second = prop.getProperty(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""));
        String third = prop.getProperty(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""));
        String fourth = prop.getProperty(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""));
        return first != null || second != null || third != null || fourth != null;
    }

    /**
     * Scans the network interfaces and returns true at the first name that contains either of two
     * decoded substrings or equals a third; a SocketException is logged and gives false.
     */
    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            while (niList.hasMoreElements()) {
                NetworkInterface ni = niList.nextElement();
                String name = ni.getName();
                // A null interface name is treated as empty so the string checks cannot throw.
                name = name == null ? "" : name;
                if (name.contains(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , "")) ||
                        name.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , "")) ||
                        name.contains(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""))) {
                    return true;
                }
            }
        } catch (SocketException e) {
            Log.e(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""),K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""));
        }
        return false;
    }

    /**
     * Makes two reflective attempts, each in its own try block so that a failure in the first does
     * not skip the second; errors are only printed.
     */
    public static void closeAndroidPDialog() {
        try {
            // The first attempt loads a class by a decoded name and makes its String constructor
            // accessible without calling it.
            Class aClass = Class.forName(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""));
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The second attempt calls a static no-argument method to get an instance, then sets a
            // boolean field on that instance to true.
            Class cls = Class.forName(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""));
            Method declaredMethod = cls.getDeclaredMethod(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""));
            declaredMethod.setAccessible(true);
            Object instance = declaredMethod.invoke(null);
            Field declaredField = cls.getDeclaredField(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""));
            declaredField.setAccessible(true);
            declaredField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开APP
     */
    public static void openApp(Context context, String pkgName) {
        // Starts the package's launcher intent, first replacing its component for one decoded
        // package name; a missing launcher intent or any exception shows a short toast instead.
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
            if (intent != null) {
                if (pkgName.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""))) {
                    intent.setComponent(new ComponentName(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , "")));
                }
                context.startActivity(intent);
            } else {
                Toast.makeText(context, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断App是否安装。
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        boolean result = false;
        try {
            // A package counts as installed only when it has a launcher intent, so an installed
            // app without a launcher activity reports false, as does any exception.
            result = context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String getMetaData(Context context, String key) {
        try {
            // Reads a string from this app's manifest meta-data; any exception, including a
            // NullPointerException when there is no meta-data bundle, gives an empty string, while
            // a missing key gives null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return  "";
        }
    }

    /**
     * 获取时间戳
     */
    public static int getCurrentTime() {
        // Seconds since the epoch cast to int, which wraps negative once the count passes 2^31 -
        // 1.
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /**
     * Sends content in the platform default charset as the body, with 5-second connect and read
     * timeouts, and returns the response lines joined without line breaks, or null on a non-200
     * status or an IOException.
     */
    public static String postHttp(String serverUrl, String content) {
        try {
            URL url = new URL(serverUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""));
            conn.setReadTimeout(5 * 1000);
            conn.setConnectTimeout(5 * 1000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            OutputStream out = conn.getOutputStream();
            out.write(content.getBytes());
            out.flush();
            // getResponseCode sends the request; the body is read only for HTTP 200, and other
            // codes fall through to null.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                StringBuilder data = new StringBuilder();
                // readLine strips line terminators, so a two-line body "a\nb" comes back as "ab".
                while ((line = reader.readLine()) != null) {
                    data.append(line);
                }
                return data.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null or empty input gives an empty string; otherwise the default-charset bytes are rebuilt
     * into a string with one decoded charset name and URL-encoded with another, and an unsupported
     * name yields an empty string.
     */
    public static String urlEncode(String input) {
        if (input == null || input.equals("")) {
            return "";
        }
        try {
            return URLEncoder.encode(new String(input.getBytes(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , "")), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Works like postHttp but sends no body, sets only a 5-second connect timeout and no read
     * timeout, and catches any exception rather than just IOException; a non-200 status gives
     * null.
     */
    public static String fetchUrl(String url) {
        try {
            URL url2 = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) url2.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{} , ""));
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line = null;
                StringBuilder data = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    data.append(line);
                }
                return data.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Treats probability as a percent: 100 or more always hits and 0 or less never does; otherwise
     * it is compared with a random whole number from 0 to 99, so 30 hits on draws 0 to 29, 30 in
     * 100, and 0.5 hits only on 0.
     */
    public static boolean isHitProbability(double probability) {
        if (probability >= 100) {
            return true;
        }
        if (probability <= 0) {
            return false;
        }
        return (probability > Math.floor(Math.random() * 100));
    }

    public static boolean isDebuggable(Context context) {
        // True when the app's ApplicationInfo has FLAG_DEBUGGABLE set.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
