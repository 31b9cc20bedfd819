/*
 * Static helpers that gather device facts: setting-based identifiers, build details, network
 * reachability and type, screen size, a root check, a digest of the app signer's certificate, and
 * a one-character zone derived from a hashed identifier. Lookup keys, paths and algorithm names
 * come from HiddenStrings.decode at each call. Most getters swallow failures and return a
 * fallback, -1, false or null instead of throwing. The zone helpers share HEX_DIGITS and persist
 * their result through AppUtils.
 */
package obriRel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.appsflyer.SdkContext;
import com.ut.device.UTDevice;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeviceUtils {

    /**
     * Lowercase digits, used both by toHex and as the alphabet isValidZone accepts, so uppercase
     * hex is rejected there.
     */
    protected static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Reads a secure setting through the given context; an empty value or any exception yields the
     * decoded fallback, so callers get that value rather than an exception.
     */
    public static String getAndroidId(Context context) {
        try {
            String value = Settings.Secure.getString(
                    context.getContentResolver(),
                    K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(value)) {
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            }

            return value;
        } catch (Exception ex) {
            // fall back to the default below
        }

        return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    }

    /**
     * @return manufacturer
     */
    public static String getManufacturer() {
        return AppUtils.removeNotAnsii(Build.MANUFACTURER);
    }

    public static String getModel() {
        return AppUtils.removeNotAnsii(Build.MODEL);
    }

    public static String getNetworkString(Context context) {
        return AppUtils.getNetString(context);
    }

    /**
     * @param context
     * @return -1 - no network connection
     * @see ConnectivityManager#TYPE_MOBILE
     * @see ConnectivityManager#TYPE_WIFI
     * @see ConnectivityManager#TYPE_WIMAX
     * @see ConnectivityManager#TYPE_ETHERNET
     * @see ConnectivityManager#TYPE_BLUETOOTH
     * @see ConnectivityManager#TYPE_VPN
     */
    public static int getNetworkType(Context context) {

        // A missing service and the absence of an active network both map to -1; otherwise the raw
        // ConnectivityManager type constant is returned.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        if (cm == null) {
            return -1;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null)
            return -1;
        return info.getType();

    }

    /**
     * Runs three checks in order and stops at the first hit: a marker in the build tags, the
     * existence of any listed file, and any output from running a command. The device is reported
     * as not rooted only when all three come up empty.
     */
    public static boolean isRooted() {
        // get from build info
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""))) {
            return true;
        }
        String[] paths = {
                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{},
                        ""),
                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{},
                        ""),
                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")};
        // check whether any of the paths is present
        try {
            // An error while probing the paths is logged, and the check moves on to the command
            // step.
            for (String path : paths) {
                if ((new File(path)).exists())
                    return true;
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // try executing commands

        ArrayList<String> lines = execAndReadLines(new String[]{K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")});
        // A null result means the command could not start, and an empty list means it ran but
        // printed nothing; both count as no evidence.
        if (lines != null && lines.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Runs the command and collects its standard output line by line, returning null only when the
     * process cannot be started. Reading blocks until the process closes its output, and a read
     * error keeps the lines gathered so far.
     */
    private static ArrayList<String> execAndReadLines(String[] cmds) {
        BufferedReader in = null;
        BufferedWriter out = null;
        Process process;
        ArrayList<String> list = new ArrayList<String>();
        try {
            process = Runtime.getRuntime().exec(cmds);
        } catch (Exception e) {
            return null;
        }
        out = new BufferedWriter(
                new OutputStreamWriter(process.getOutputStream()));
        in = new BufferedReader(new InputStreamReader(process.getInputStream()));

        try {
            String line;
            while ((line = in.readLine()) != null) {
                list.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * The active network must exist and report itself available before the wider scan can count as
     * connected; any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            if (cm == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return false;
            }
            if (!activeNetworkInfo.isAvailable()) {
                return false;
            }

            // From Lollipop on, each network is checked and VPN networks are skipped, so a VPN
            // alone does not count as connectivity; older releases accept any connected entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = cm.getAllNetworks();
                NetworkInfo networkInfo;
                for (Network mNetwork : networks) {
                    networkInfo = cm.getNetworkInfo(mNetwork);
                    if (networkInfo != null) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                            continue;
                        }
                        if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                }
            } else {
                NetworkInfo[] info = cm.getAllNetworkInfo();
                if (info == null) return false;
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * getRealMetrics gives the full physical display size rather than the app window's area; the
     * result is width, the decoded separator, then height.
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return width + K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "") + height;
    }

    /**
     * Same lookup and fallbacks as getAndroidId, but through the SDK's stored context, so callers
     * need no context.
     */
    public static String getAndroidIdFromApp() {
        try {
            String value = Settings.Secure.getString(
                    SdkContext.getContext().getContentResolver(),
                    K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(value)) {
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
            }

            return value;
        } catch (Exception ex) {
            // fall back to the default below
        }

        return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    }

    /**
     * Reads the string stored through AppUtils under the decoded key, with an empty default.
     */
    public static String IgbTdMX_ralsatra() {
        return AppUtils.getByKey(SdkContext.getContext(),
                K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
    }

    /**
     * Pairs the Adjust id with the secure-setting value under two decoded keys; the Adjust id may
     * be null before Adjust has one, and any exception makes the whole map null.
     */
    public static Map<String, String> getDeviceIds() {
        try {
            String adid = Adjust.getAdid();
            String settingID = DeviceUtils.getAndroidIdFromApp();
            Map<String, String> map = new HashMap<>();
            map.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), adid);
            map.put(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""),
                    settingID);
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(SdkContext.getContext());
    }

    /**
     * Returns an empty string on debuggable builds or when there is no context. Otherwise it
     * digests the first signer's encoded certificate and Base64-encodes the digest without line
     * breaks. A failed digest step leaves the result null, and failures that escape the inner
     * handlers reach the outer catch and give an empty string.
     */
    public static String getSignatureHash() {
        if(rallaZo.SystemInfo.isDebuggable(SdkContext.getContext())) return "";

        try {
            Context context = SdkContext.getContext();

            if (context == null) {
                return "";
            }

            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();

            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Only the first signature is used; with several signers, the others are ignored.
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();

            ByteArrayInputStream input = new ByteArrayInputStream(cert);
            CertificateFactory cf = null;
            try {
                cf = CertificateFactory.getInstance(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate c = null;
            try {
                c = (X509Certificate) cf.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            String hexString = null;
            try {
                MessageDigest md = MessageDigest.getInstance(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
                byte[] publicKey = md.digest(c.getEncoded());
                hexString = Base64.encodeToString(publicKey, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }

            return hexString;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Uses the platform default charset to turn the text into bytes, so non-ASCII input hashes
     * according to that encoding.
     */
    public static String hexDigest(String s) {
        return hexDigest(s.getBytes());
    }

    public static String hexDigest(byte[] buffer) {
        byte[] digest = digest(buffer);
        return toHex(digest);
    }

    private static byte[] digestString(String s) {
        return digest(s.getBytes());
    }

    /**
     * If the decoded algorithm is unavailable, the input bytes are returned unchanged, so
     * hexDigest then encodes the raw input.
     */
    private static byte[] digest(byte[] buffer) {
        try {
            MessageDigest serviceDigest = MessageDigest.getInstance(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""));
            serviceDigest.update(buffer);
            buffer = serviceDigest.digest();
        } catch (NoSuchAlgorithmException nsae) {
            nsae.printStackTrace();
        }
        return buffer;
    }

    /**
     * Each byte becomes two characters, high nibble first: 0x3A gives "3a". For a negative byte
     * such as -1, b >>> 4 works on the sign-extended int, but masking with 0x0F keeps the nibble,
     * giving "ff".
     */
    private static String toHex(byte[] buffer) {
        char[] chars = new char[2 * buffer.length];

        int cursor = 0;
        for (byte b : buffer) {
            int high = (b >>> 4) & 0x0F; // get the high first
            chars[cursor++] = HEX_DIGITS[high];
            int low = b & 0x0F;
            chars[cursor++] = HEX_DIGITS[low];
        }

        return new String(chars);
    }

    /**
     * Returns the stored zone if there is one; otherwise it hashes the secure-setting value, keeps
     * the hash's last hex character and stores it, so later calls return the same zone even if the
     * setting changes. A hash ending in "e" gives zone "e"; an empty hash leaves the zone empty
     * and stores nothing.
     */
    public static String getDefaultZone() {
        String lastCharKey = AppUtils.getByKey(SdkContext.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), "");
        if(TextUtils.isEmpty(lastCharKey)){
            String sid = DeviceUtils.getAndroidIdFromApp();
            String hash = hexDigest(sid);

            if(TextUtils.isEmpty(hash)){
                lastCharKey = "";
            }else{
                lastCharKey = hash.substring(hash.length() - 1).toLowerCase();
                AppUtils.putAndCommitKey(SdkContext.getContext(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), lastCharKey);
            }
        }
        return lastCharKey;
    }

    /**
     * An empty zone counts as valid; otherwise the zone must be one or two characters, each from
     * HEX_DIGITS. So "a3" passes, while "A3" (uppercase), "g" and "abc" (too long) fail.
     */
    public static boolean isValidZone(String zone){
        if(TextUtils.isEmpty(zone)){
            return true;
        }

        if(zone.length() > 2) return false;

        String valid = String.valueOf(HEX_DIGITS);

        for(int i = 0; i < zone.length(); i++){
            String a = String.valueOf(zone.charAt(i));
            if(!valid.contains(a)) return false;
        }

        return true;
    }

}
