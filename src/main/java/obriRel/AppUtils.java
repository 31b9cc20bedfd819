/*
 * Collects static helpers for an Android app: one private SharedPreferences store whose String
 * values pass through encryptString and decryptString, network and process queries, deep-link
 * Intent building and launching, HTTP POST, internal-file storage and deflate-plus-Base64 text
 * packing. On API 23 and up, encryptString appends PKG_SEPARATOR and a package name before handing
 * the text to DeviceCipher, and decryptString checks and strips that tail, so the two must be used
 * as a pair with the same package argument. buildIntent and buildIntentWithSuffix share uriPrefix
 * and targetPackageName. The process name is cached in a static field after the first successful
 * lookup.
 */
package obriRel;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.Logger;

import K5FAsO9_ralsatra.HiddenStrings;
import OItHRu5_ralsatra.DeviceCipher;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

import org.json.JSONObject;

public class AppUtils {
    /**
     * Log tag used by isHitProbability for its verbose trace lines.
     */
    private static String TAG = HiddenStrings.decode(new byte[]{}, "");
    /**
     * Package whose activity both intent builders pin as the explicit component when it is among
     * those that resolve the built URI.
     */
    private static String targetPackageName = HiddenStrings.decode(new byte[]{}, "");
    /**
     * Public and not final, so callers can change it; it is prepended to every deep-link URI built
     * by buildIntent and buildIntentWithSuffix.
     */
    public static String uriPrefix = HiddenStrings.decode(new byte[]{}, "");
    // one separator for encryptString and decryptString, so that a stored string reads back
    private static final String PKG_SEPARATOR = HiddenStrings.decode(new byte[]{}, "");
    private static SharedPreferences sharedPreferences;
    /**
     * Created on the first call and reused for the life of the process, so a context passed later
     * is ignored once the field is set. The file name is the app's package name plus a decoded
     * suffix, opened in MODE_PRIVATE. synchronized keeps two threads from creating it at the same
     * time on first use.
     */
    private static synchronized SharedPreferences getSharedPreferences(final Context context) {
        if(sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getPackageName() + HiddenStrings.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * commit() writes synchronously and blocks the calling thread until the write finishes. A null
     * context makes this a silent no-op, as in each putAndCommitKey overload.
     */
    public static void putAndCommitKey(final Context context, final String key, final int value) {
        if(context == null) {
            return;
        }
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(final Context context, final String key, final float value) {
        if(context == null) {
            return;
        }
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(final Context context, final String key, final long value) {
        if(context == null) {
            return;
        }
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(final Context context, final String key, final String value) {
        if(context == null) {
            return;
        }
        // Only the String overload encrypts. It passes the app's own package name, so
        // getByKey(String) reads the value back through the same tail check. On API 23 and up,
        // string concatenation turns a null value into the text null before encryption.
        final String encryptValue = encryptString(context, value, context.getPackageName());
        getSharedPreferences(context).edit().putString(key, encryptValue).commit();
    }

    public static void putAndCommitKey(final Context context, final String key, final boolean value) {
        if(context == null) {
            return;
        }
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static int getByKey(final Context context, final String key, final int defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static float getByKey(final Context context, final String key, final float defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static long getByKey(final Context context, final String key, final long defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static String getByKey(final Context context, final String key, final String defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        // The null default tells a missing key apart from a stored value, so a missing key returns
        // defaultValue untouched and skips decryption. A stored value that fails to decrypt, or
        // lacks the package tail, comes back as the empty string rather than defaultValue.
        final String encryptValue = getSharedPreferences(context).getString(key, null);
        if(encryptValue == null) {
            return defaultValue;
        }
        return decryptString(context, encryptValue, context.getPackageName());
    }

    public static Boolean getByKey(final Context context, final String key, final Boolean defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        // defaultValue is unboxed for getBoolean, so with a non-null context a null Boolean
        // default throws NullPointerException.
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static int dpToPx(final Context context, final int dp) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Multiplies by the display density and rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 gives 27.5, which Math.round turns into 28.
        return Math.round(dp * metrics.density);
    }

    public static String removeNotAnsii(final String src) {

        // Null or empty input returns the empty string rather than null.
        if(TextUtils.isEmpty(src)) {
            return "";
        }
        final String pattern = HiddenStrings.decode(new byte[]{}, "");
        // Each match of the decoded regular expression becomes a single space, and trim() then
        // drops the spaces left at either end.
        return src.replaceAll(pattern, " ").trim();

    }

    /**
     * Returns an empty string only for a null context or a missing ConnectivityManager. In every
     * other case the result is either a decoded label or, for mobile networks, the cleaned extra
     * info.
     */
    public static String getNetString(final Context context) {
        if(context == null) {
            return "";
        }
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(HiddenStrings.decode(new byte[]{}, ""));

        if(cm == null) {
            return "";
        }

        final NetworkInfo info = cm.getActiveNetworkInfo();
        if(info != null) {
            if(info.getType() == ConnectivityManager.TYPE_WIFI) {
                return HiddenStrings.decode(new byte[]{}, "");
            } else if(info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // getExtraInfo may be null. removeNotAnsii is then skipped, and the isEmpty check
                // sends both null and all-stripped text to the decoded fallback label.
                String extra = info.getExtraInfo();
                if(extra != null) {
                    extra = removeNotAnsii(extra);
                }
                if(TextUtils.isEmpty(extra)) {
                    return HiddenStrings.decode(new byte[]{}, "");
                }
                return extra;
            } else {
                return HiddenStrings.decode(new byte[]{}, "");
            }
        } else {
            return HiddenStrings.decode(new byte[]{}, "");
        }
    }

    public static boolean isProxy() {
        final Properties prop = System.getProperties();

        final String ip = prop.getProperty(HiddenStrings.decode(new byte[]{}, ""));
        final String port = prop.getProperty(HiddenStrings.decode(new byte[]{}, ""));
        final String ip2 = prop.getProperty(HiddenStrings.decode(new byte[]{}, ""));
        final String port2 = prop.getProperty(HiddenStrings.decode(new byte[]{}, ""));
        // Any one of the four decoded system properties being present is enough. A property set to
        // an empty value still counts, because only null is tested.
        if(null != ip || null != port || null != ip2 || null != port2) {
            return true;
        }
        return false;

    }

    public static boolean isVPN() {
        boolean fRet = false;
        try {
            final Enumeration<NetworkInterface> ifaces = NetworkInterface
                    .getNetworkInterfaces();
            // Stops at the first interface whose name contains one of two decoded substrings or
            // equals a third. A null name is replaced by the empty string so the string checks
            // cannot throw.
            while(ifaces.hasMoreElements()) {
                final NetworkInterface ni = ifaces.nextElement();
                final String name = ni.getName() == null ? "" : ni.getName();

                if(name.contains(HiddenStrings.decode(new byte[]{}, ""))
                        || name.equals(HiddenStrings.decode(new byte[]{}, ""))
                        || name.contains(HiddenStrings.decode(new byte[]{}, ""))) {
                    fRet = true;
                    break;
                }
            }
        }
        catch (final Exception e) {
            // Any exception while enumerating interfaces is logged and reported as false.
            fRet = false;
            Log.e(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, ""));
        }

        return fRet;
    }

    public static void closeAndroidPDialog() {
        try {
            // The first block loads a class named by a decoded constant and makes its String
            // constructor accessible without calling it. Its failure is printed and does not stop
            // the second block.
            final Class<?> aClass = Class.forName(HiddenStrings.decode(new byte[]{}, ""));
            final Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
        try {
            final Class<?> cls = Class.forName(HiddenStrings.decode(new byte[]{}, ""));
            final Method declaredMethod = cls.getDeclaredMethod(HiddenStrings.decode(new byte[]{}, ""));
            declaredMethod.setAccessible(true);
            // Passing null as the target works because the looked-up method is static. The
            // returned object is the instance whose decoded boolean field is then set to true.
            final Object activityThread = declaredMethod.invoke(null);
            final Field mHiddenApiWarningShown = cls.getDeclaredField(HiddenStrings.decode(new byte[]{}, ""));
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public static void openApp(final Context context, final String pkgName) {
        try {
            // Uses the package's launcher intent. For the one package named by a decoded constant,
            // the component is replaced with a fixed decoded class so that specific activity opens
            // instead of the default launcher entry.
            final Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            if(intent != null) {
                if(pkgName.equals(HiddenStrings.decode(new byte[]{}, ""))) {
                    intent.setComponent(new ComponentName(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, "")));
                }
                context.startActivity(intent);
            }
            else {
                // No launch intent and a failed start both end in a short toast with decoded text,
                // so the caller gets no return value to check.
                Toast.makeText(context, HiddenStrings.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            }
        }
        catch (final Exception e) {
            Toast.makeText(context, HiddenStrings.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }

    }

    public static boolean checkAppInstalled(final Context context, final String pkgName) {
        try {
            // A package counts as installed only when it has a launcher intent, so an installed
            // package with no launcher activity reports false. Any exception also gives false.
            final Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            return intent != null;
        }
        catch (final Exception e) {

        }
        return false;
    }

    public static String getMetaData(final Context context, final String key) {
        try {
            ApplicationInfo info;
            // Reads the app's own manifest meta-data. A missing key returns null from getString,
            // while a null metaData Bundle throws, is caught, and yields the empty string.
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString(key);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getCurrentTime(){
        // Seconds since the epoch, narrowed to int; the cast preserves values only up to
        // 2147483647 seconds.
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Sends json as the body using a decoded request method, with 5000 ms connect and read
     * timeouts. Only an HTTP 200 returns the body. Any other status, and any IOException, returns
     * null.
     */
    public static String postHttp(final String urlpath, final String json) {
        URL url;
        try {
            url = new URL(urlpath);
            final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(HiddenStrings.decode(new byte[]{}, ""));
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            final OutputStream out = conn.getOutputStream();
            out.write(json.getBytes());
            out.flush();

            // Blocks until the server's status line arrives, after the body has been flushed.
            final int responseCode = conn.getResponseCode();
            Logger.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, "") + responseCode);
            if(responseCode == HttpURLConnection.HTTP_OK) {
                final InputStream response = conn.getInputStream();
                final BufferedReader rd = new BufferedReader(new InputStreamReader(response));
                final StringBuilder sb = new StringBuilder();
                String line;

                // readLine drops line terminators, so a multi-line response body is returned
                // joined into one line.
                while((line = rd.readLine()) != null) {
                    sb.append(line);
                }

                return sb.toString();
            }
            else {
                Logger.v(HiddenStrings.decode(new byte[]{}, ""), HiddenStrings.decode(new byte[]{}, "") + responseCode + HiddenStrings.decode(new byte[]{}, "") + urlpath);
            }
        }
        catch (final IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 返回加密过的字符串
     */
    public static String encryptString(final Context context, final String value, final String pkg) {
        // Example on API 23 and up: value abc with pkg p becomes abc, then the separator, then p,
        // before encryption. An empty pkg skips the tail. A cipher failure is printed and gives
        // the empty string. Below API 23, AesCipher gets the app's own package name and pkg is
        // never appended.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String fullValue = value;
                if(!TextUtils.isEmpty(pkg)) {
                    fullValue = value + PKG_SEPARATOR + pkg;
                }

                return DeviceCipher.forContext(context).encrypted(fullValue, null);
            }
            catch (final Exception e) {
                e.printStackTrace();
            }

            return "";
        }
        else {
            return OItHRu5_ralsatra.AesCipher.encrypt(value, context.getPackageName());
        }

    }

    public static String decryptString(final Context context, final String value, final String pkg) {
        // Null or empty input returns the empty string before any cipher call.
        if(TextUtils.isEmpty(value)){
            return "";
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String decryptedValue = DeviceCipher.forContext(context).decrypted(value, null);
                // When pkg is given, the decrypted text must end with PKG_SEPARATOR plus pkg, and
                // text without that tail yields the empty string. This keeps a value stored for
                // one package from reading back under another. Example: decrypted abc, separator,
                // p with pkg p returns abc.
                if(!TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(decryptedValue)) {
                    final String identifier = PKG_SEPARATOR + pkg;
                    if(decryptedValue.endsWith(identifier)) {
                        // Since endsWith has just matched, lastIndexOf finds the start of that
                        // same tail, so only the final copy is cut even if the separator also
                        // appears inside the value.
                        decryptedValue = decryptedValue.substring(0, decryptedValue.lastIndexOf(identifier));
                    } else {
                        return "";
                    }
                }
                return decryptedValue;
            }
            catch (final Exception e) {
                e.printStackTrace();
            }

            return "";
        }
        else {
            // Below API 23, the pkg argument is ignored and no tail check is made, matching
            // encryptString's older branch.
            return OItHRu5_ralsatra.AesCipher.decrypt(value, context.getPackageName());
        }
    }

    public static void saveFile(final Context context, final String fileName, final String result, final boolean isEncode) {
        BufferedWriter bufferedWriter = null;
        try {
            // MODE_PRIVATE without MODE_APPEND replaces any existing content, so each call
            // overwrites the whole file.
            final FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream));
            String value = result;
            if(isEncode) {
                // Encrypts with the app's package name, which is the name loadFile passes when
                // decoding. A failed encryption writes an empty file.
                value = encryptString(context, result, context.getPackageName());
            }
            bufferedWriter.write(value);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
        finally {
            // Closing the writer in finally flushes the buffered text to the file. Errors are only
            // printed, so the caller cannot tell whether the save succeeded.
            if(bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                }
                catch (final Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public static String loadFile(final Context context, final String fileName, final boolean isDecode) {
        final StringBuilder content = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            final FileInputStream input = context.openFileInput(fileName);
            bufferedReader = new BufferedReader(new InputStreamReader(input));
            String line;
            // Lines are joined without their line breaks, so text saved with newlines does not
            // read back identically.
            while((line = bufferedReader.readLine()) != null) {
                content.append(line);
            }
        }
        catch (final Exception e) {
            e.printStackTrace();
            // A missing file or read error returns null. A decode failure later gives the empty
            // string instead, so callers see two different empty-like results.
            return null;
        }
        finally {
            if(bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (final Exception e) {
                    e.printStackTrace();
                }
            }

        }
        if(isDecode) {
            // Decryption runs after the reader is closed and uses the same package name that
            // saveFile used.
            return decryptString(context, content.toString(), context.getPackageName());
        }

        return content.toString();

    }

    public static boolean isHitProbability(final double probability) {
        // probability is a percentage: 100 or more always hits, and 0 or less never does.
        if(probability >= 100) {
            Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
            return true;
        }
        else if(probability <= 0) {
            Log.v(TAG, HiddenStrings.decode(new byte[]{}, ""));
            return false;
        }
        final double number = Math.random() * 100;
        Log.v(TAG, HiddenStrings.decode(new byte[]{}, "") + probability + HiddenStrings.decode(new byte[]{}, "") + number);
        // The draw is uniform in [0, 100). With probability 30, a draw of 42.7 gives false and a
        // draw of 12.1 gives true, so about 30 percent of calls hit.
        return probability >= number;

    }

    /**
     * 将jsonString转换为Map集合
     */
    public static Map<String, String> parseJsonStrToMap(final String jsonStr) {
        // Empty input and unparsable JSON both return null, not an empty map.
        if(TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            final JSONObject jsonObject = new JSONObject(jsonStr);
            final Map<String, String> resultMap = new HashMap<String, String>();
            final Iterator<String> iterator = jsonObject.keys();
            while(iterator.hasNext()) {
                final String key = iterator.next();
                // Only top-level keys are read, and empty keys are skipped. getString turns nested
                // objects, arrays, numbers and booleans into their string form.
                if(!TextUtils.isEmpty(key)) {
                    final String value = jsonObject.has(key) ? jsonObject.getString(key) : "";
                    resultMap.put(key, value);
                }
            }
            return resultMap;

        }
        catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将输入数据压缩转换为string
     */
    public static String compressBase64(final String input) {
        // The bytes are deflated in zlib format and then Base64-encoded. The branches differ only
        // in encoder and charset. java.util.Base64 produces one unbroken line, while
        // android.util.Base64.DEFAULT inserts line breaks, so the text differs by API level.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DeflaterOutputStream dos = null;
        try {
            dos = new DeflaterOutputStream(baos);
            // finish() writes the remaining deflated data before the buffer is read
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dos.write(input.getBytes(StandardCharsets.UTF_8));
                dos.finish();
                return new String(Base64.getEncoder().encode(baos.toByteArray()), StandardCharsets.UTF_8);
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                dos.write(input.getBytes(StandardCharsets.UTF_8));
                dos.finish();
                return new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
            } else {
                dos.write(input.getBytes());
                dos.finish();
                return new String(android.util.Base64.encode(baos.toByteArray(), android.util.Base64.DEFAULT));
            }
        } catch(final IOException e) {
            // Only IOException is caught here. An exception of another type, such as from a null
            // input, propagates to the caller after the finally block closes the stream.
            e.printStackTrace();
            return null;
        } finally {
            try {
                if(dos != null) dos.close();
            } catch(final IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String decompressBase64(final String input) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        InflaterOutputStream zos = null;
        try {
            // Each write inflates straight into baos, so the buffer already holds the decompressed
            // bytes when it is read.
            zos = new InflaterOutputStream(baos);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                zos.write(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
                return new String(baos.toByteArray(), StandardCharsets.UTF_8);
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                zos.write(android.util.Base64.decode(input.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT));
                return new String(baos.toByteArray(), StandardCharsets.UTF_8);
            } else {
                zos.write(android.util.Base64.decode(input.getBytes(), android.util.Base64.DEFAULT));
                return new String(baos.toByteArray());
            }
        } catch(final Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if(zos != null) zos.close();
            } catch(final IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static Intent buildIntentWithSuffix(final Context context, final String pkgName, final boolean checkInstall, final String suffix) {
        // With checkInstall true, returns null when DeviceUtils reports no network, before any URI
        // is built.
        if(checkInstall) {
            if(!DeviceUtils.isNetworkAvailable(context)) {
                return null;
            }
        }

        String currentPkg = context.getPackageName();
        // Drops the first four characters of this app's package name when it is longer than four,
        // then swaps dots for underscores. For example, com.foo.bar becomes foo.bar and then
        // foo_bar.
        currentPkg = currentPkg.length() > 4 ? currentPkg.substring(4, currentPkg.length()) : currentPkg;
        final String shortPkg = currentPkg.replace('.', '_');
        String appList;
        // An empty pkgName, or this app's own name, makes the URI carry only this package name.
        // Otherwise the list is pkgName, a decoded separator and shortPkg, plus another separator
        // and the suffix when one is given.
        if(TextUtils.isEmpty(pkgName) || TextUtils.equals(pkgName, context.getPackageName())) {
            appList = context.getPackageName();
        } else {

            appList = pkgName + HiddenStrings.decode(new byte[]{}, "") + shortPkg;
            if(!TextUtils.isEmpty(suffix)) {
                appList = appList + HiddenStrings.decode(new byte[]{}, "") + suffix;
            }
        }
        final String uriStr = uriPrefix + appList;
        final Intent intent = new Intent(HiddenStrings.decode(new byte[]{}, ""), Uri.parse(uriStr));

        // NEW_TASK allows starting from a non-activity context. CLEAR_TOP and RESET_TASK_IF_NEEDED
        // bring an existing target to the front instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The first resolving activity from targetPackageName becomes the explicit component. If
        // none resolves, the intent stays implicit and the system picks a handler.
        final List<ResolveInfo> infoList = context.getPackageManager().queryIntentActivities(intent, 0);
        for (final ResolveInfo info : infoList) {
            final ActivityInfo activityInfo = info.activityInfo;
            if(TextUtils.equals(activityInfo.applicationInfo.packageName, targetPackageName)) {
                intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                break;
            }
        }
        return intent;
    }

    /**
     * Follows the same flow as buildIntentWithSuffix, except the second part of the app list is
     * validationPkg exactly as passed, with no shortening and no suffix.
     */
    public static Intent buildIntent(final Context context, final String pkgName, final String validationPkg, final boolean checkInstall) {
        if(checkInstall) {
            if(!DeviceUtils.isNetworkAvailable(context)) {
                return null;
            }
        }
        String appList;
        if(TextUtils.isEmpty(pkgName) || TextUtils.equals(pkgName, context.getPackageName())) {
            appList = context.getPackageName();
        } else {
            appList = pkgName + HiddenStrings.decode(new byte[]{}, "") + validationPkg;
        }
        final String uriStr = uriPrefix + appList;
        final Intent intent = new Intent(HiddenStrings.decode(new byte[]{}, ""), Uri.parse(uriStr));

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        final List<ResolveInfo> infoList = context.getPackageManager().queryIntentActivities(intent, 0);
        for (final ResolveInfo info : infoList) {
            final ActivityInfo activityInfo = info.activityInfo;
            if(TextUtils.equals(activityInfo.applicationInfo.packageName, targetPackageName)) {
                intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                break;
            }
        }
        return intent;
    }

    public static void startAppIntent(final Activity activity, final String pkgName, final String suffix) {
        try {
            // Passes checkInstall as true, so nothing starts while offline.
            // ActivityNotFoundException, raised when nothing handles the URI, is caught and only
            // printed.
            final Intent intent = buildIntentWithSuffix(activity, pkgName, true, suffix);
            if(intent != null) {
                activity.startActivity(intent);
            }
        } catch(final Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUri(final Activity activity, final String uriStr) {
        try {
            // A null or finishing activity is skipped, so no start is attempted on a screen that
            // is closing.
            if(activity == null || activity.isFinishing()) {
                return;
            }
            final Intent intent = new Intent(HiddenStrings.decode(new byte[]{}, ""), Uri.parse(uriStr));
            activity.startActivity(intent);
        } catch(final Exception e) {
            e.printStackTrace();
        }
    }

    public static void openAppOrFallback(final Activity activity, final String pkg, final String fallbackUrl) {
        try {
            // fallbackUrl serves as the validationPkg part of the deep link, and no network check
            // is made.
            final Intent intent = buildIntent(activity, pkg, fallbackUrl, false);
            // The resolve check is needed because buildIntent never returns null when checkInstall
            // is false, and starting an intent with no handler would throw.
            if(intent != null && !activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                activity.startActivity(intent);
            } else {
                // The fallback URI is built from two decoded constants placed around pkg and
                // fallbackUrl, and is opened with the decoded action.
                final Intent intentUrl = new Intent(HiddenStrings.decode(new byte[]{}, ""), Uri.parse(HiddenStrings.decode(new byte[]{}, "") + pkg + HiddenStrings.decode(new byte[]{}, "") + fallbackUrl));
                activity.startActivity(intentUrl);
            }
        } catch(final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared cache. Once it holds a non-empty name it is returned without further lookups, while a
     * null or empty result lets later calls try again.
     */
    private static String currentProcessName = null;
    public static String getCurrentProcessName(final Context context) {
        if(!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }
        int pid = android.os.Process.myPid();
        // The first attempt reads the name from a per-pid file through readProcessName.
        currentProcessName = readProcessName(pid);
        if(!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }
        try {
            pid = android.os.Process.myPid();
            currentProcessName = readProcessName(pid);
            if(!TextUtils.isEmpty(currentProcessName)) {
                return currentProcessName;
            }
            // The running-process list is the last resort and runs only when the file reads gave
            // nothing.
            final ActivityManager mActivityManager = (ActivityManager) context.getSystemService(HiddenStrings.decode(new byte[]{}, ""));
            if(mActivityManager == null) {
                return currentProcessName;
            }
            // getRunningAppProcesses can return null, which makes this loop throw. The exception
            // is caught and the cached value is left as it was.
            for (final ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if(appProcess.pid == pid) {
                    currentProcessName = appProcess.processName;
                    break;
                }
            }
        } catch(final Exception e) {
            e.printStackTrace();
        }
        return currentProcessName;
    }

    private static String readProcessName(final int pid) {
        String processName = null;
        BufferedReader reader = null;
        try {
            // Only the first line of the per-pid file is read, and it is trimmed. A missing file
            // or read error returns null, and the reader is closed in finally either way.
            reader = new BufferedReader(new FileReader(HiddenStrings.decode(new byte[]{}, "") + pid + HiddenStrings.decode(new byte[]{}, "")));
            processName = reader.readLine();
            if(!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
        } catch(final Exception e) {
            e.printStackTrace();
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch(final Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return processName;
    }

    public static boolean isCurrentProcess(final Context context) {
        final String processName = getCurrentProcessName(context);
        // True only when the process name equals the package name. A process with any other name,
        // or a lookup that left the name null, gives false.
        return TextUtils.equals(context.getPackageName(), processName);
    }
}
