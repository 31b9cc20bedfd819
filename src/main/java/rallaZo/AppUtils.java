/*
 * Static helpers over one lazily opened private SharedPreferences file, plus network, package and
 * device queries and a blocking HTTP POST. Every put and get overload checks the Context first:
 * with null, a put does nothing and a get returns the supplied default. The preference file is
 * opened on the first call to getSharedPreferences and cached, so the Context passed first decides
 * which file every later call uses. Names, keys and messages come from HiddenStrings.decode
 * instead of literals.
 */
package rallaZo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.Logger;

import K5FAsO9_ralsatra.HiddenStrings;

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
import java.util.Enumeration;
import java.util.Properties;

public class AppUtils {
    /**
     * Cached on first use and never reset, so later Context arguments do not change which file is
     * read or written.
     */
    private static SharedPreferences prefs;

    /**
     * Synchronized so concurrent first calls open only one instance; the file name is the package
     * name followed by a decoded suffix, opened MODE_PRIVATE.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + HiddenStrings.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        // commit writes synchronously and blocks the calling thread until the disk write ends; its
        // boolean result is discarded, as in every put overload.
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
     * A null context yields defaultValue without touching storage; otherwise the stored value is
     * returned, or defaultValue when the key is absent.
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
     * The Boolean default is unboxed for getBoolean, so a null defaultValue throws
     * NullPointerException when the context is non-null, while a null context returns that null
     * unchanged.
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Scales by display density and rounds to nearest, so 10 dp at density 2.75 gives 27.5, which
     * rounds to 28; context must be non-null.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Null or empty input returns an empty string; otherwise every match of a decoded regular
     * expression becomes a space and the result is trimmed.
     */
    public static String removeNotAnsii(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value.replaceAll(HiddenStrings.decode(new byte[]{}, ""), " ").trim();
    }

    /**
     * Returns an empty string for a null context or a missing service; otherwise a decoded label
     * for Wi-Fi, the cleaned extra info for mobile, and decoded labels for other network types and
     * for no active network.
     */
    public static String getNetString(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager connect = (ConnectivityManager) context.getSystemService(HiddenStrings.decode(new byte[]{}, ""));
        if (connect == null) {
            return "";
        }
        NetworkInfo info = connect.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return HiddenStrings.decode(new byte[]{}, "");
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                String extra = info.getExtraInfo();
                if (extra != null) {
                    extra = removeNotAnsii(extra);
                }
                // TextUtils.isEmpty treats null as empty, so a missing extra and one that cleans
                // down to nothing both get the decoded fallback.
                return TextUtils.isEmpty(extra) ? HiddenStrings.decode(new byte[]{}, "") : extra;
            }
            return HiddenStrings.decode(new byte[]{}, "");
        }
        return HiddenStrings.decode(new byte[]{}, "");
    }

    /**
     * True when any of four system properties, each named by a decoded string, is set; false only
     * when all four are null.
     */
    public static boolean isProxy() {
        Properties prop = System.getProperties();
        String property1 = prop.getProperty(HiddenStrings.decode(new byte[]{}, ""));
        String property2 = prop.getProperty(HiddenStrings.decode(new byte[]{}, ""));
        String property3 = prop.getProperty(HiddenStrings.decode(new byte[]{}, ""));
        String property4 = prop.getProperty(HiddenStrings.decode(new byte[]{}, ""));
        if (property1 == null && property2 == null && property3 == null && property4 == null) {
            return false;
        }
        return true;
    }

    /**
     * Walks the network interfaces and returns true at the first whose name contains one of two
     * decoded substrings or equals a third; a SocketException is logged and counted as false.
     */
    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> intfs = NetworkInterface.getNetworkInterfaces();
            while (intfs.hasMoreElements()) {
                String name = intfs.nextElement().getName();
                if (name == null) {
                    name = "";
                }
                if (name.contains(HiddenStrings.decode(new byte[]{}, "")) || name.equals(HiddenStrings.decode(new byte[]{}, "")) || name.contains(HiddenStrings.decode(new byte[]{}, ""))) {
                    return true;
                }
            }
            return false;
        } catch (SocketException e) {
            Log.e(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));
            return false;
        }
    }

    /**
     * The two reflection steps sit in separate try blocks so a failure in the first does not skip
     * the second; every exception is printed and swallowed.
     */
    public static void closeAndroidPDialog() {
        try {
            // Only looks up the String constructor and makes it accessible; no instance is
            // created.
            Class<?> aClass = Class.forName(HiddenStrings.decode(new byte[]{}, ""));
            Constructor cx = aClass.getDeclaredConstructor(String.class);
            cx.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class aClass = Class.forName(HiddenStrings.decode(new byte[]{}, ""));
            Method declaredMethod = aClass.getDeclaredMethod(HiddenStrings.decode(new byte[]{}, ""));
            declaredMethod.setAccessible(true);
            // Invoking with a null target requires the looked-up method to be static; its result
            // is the object whose boolean field is then set to true.
            Object instance = declaredMethod.invoke(null);
            Field declaredField = aClass.getDeclaredField(HiddenStrings.decode(new byte[]{}, ""));
            declaredField.setAccessible(true);
            declaredField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the package's launch activity, first forcing a decoded component when the package
     * equals a decoded name; with no launch intent a toast shows a message decoded from the byte
     * array, and any exception shows a different decoded toast.
     */
    public static void openApp(Context mContext, String packname) {
        try {
            Intent localIntent = mContext.getPackageManager().getLaunchIntentForPackage(packname);
            if (localIntent != null) {
                if (packname.equals(HiddenStrings.decode(new byte[]{}, ""))) {
                    localIntent.setComponent(new ComponentName(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, "")));
                }
                mContext.startActivity(localIntent);
            } else {
                byte[] bytes = new byte[23];
                // fill values
                bytes[0] = 49;
                bytes[1] = 90;
                bytes[2] = 8;
                bytes[3] = 67;
                bytes[4] = 68;
                bytes[5] = 83;
                bytes[6] = 21;
                bytes[7] = 66;
                bytes[8] = 65;
                bytes[9] = 84;
                bytes[10] = 11;
                bytes[11] = 87;
                bytes[12] = 22;
                bytes[13] = 18;
                bytes[14] = 15;
                bytes[15] = 95;
                bytes[16] = 16;
                bytes[17] = 18;
                bytes[18] = 0;
                bytes[19] = 74;
                bytes[20] = 8;
                bytes[21] = 67;
                bytes[22] = 16;

                Toast.makeText(mContext, HiddenStrings.decode(bytes, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(mContext, HiddenStrings.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A package counts as installed only if it has a launch intent, so one with no launcher
     * activity reports false; any exception also gives false.
     */
    public static boolean checkAppInstalled(Context mContext, String packname) {
        try {
            Intent localIntent = mContext.getPackageManager().getLaunchIntentForPackage(packname);
            if (localIntent != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Reads a string from the app's manifest meta-data; res starts empty and stays empty on any
     * exception, including a null metaData bundle, while a missing key makes getString return
     * null.
     */
    public static String getMetaData(Context context, String key) {
        String res = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            res = appInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static int getCurrentTime() {
        // Seconds since the epoch narrowed to int; the cast wraps to negative once the count
        // passes Integer.MAX_VALUE (2147483647).
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Sends body with 5-second connect and read timeouts and a decoded request method; returns the
     * response text on HTTP 200, and null for any other code or an IOException. It blocks, so it
     * cannot run on the main thread.
     */
    public static String postHttp(String url, String body) {
        try {
            URL url2 = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
            connection.setRequestMethod(HiddenStrings.decode(new byte[]{}, ""));
            connection.setReadTimeout(5 * 1000);
            connection.setConnectTimeout(5 * 1000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            OutputStream os = connection.getOutputStream();
            // getBytes uses the platform default charset.
            os.write(body.getBytes());
            os.flush();
            int code = connection.getResponseCode();
            Logger.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, "") + code);
            if (code == 200) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line2;
                // readLine drops line terminators, so a multi-line response comes back joined with
                // no separators.
                while ((line2 = br.readLine()) != null) {
                    sb.append(line2);
                }
                return sb.toString();
            }
            Logger.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, "") + code + HiddenStrings.decode(new byte[]{}, "") + url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
