/*
 * Gathers facts about the device and the running app as plain values: the Android ID, manufacturer
 * and model, network type and connectivity, real screen size, signs of root, and a digest of the
 * app's signing certificate. Every method is static and keeps no state, so they can be called in
 * any order. Some take a Context from the caller; getAndroidIdFromApp and getSignatureHash use
 * AppContext.getContext() instead. isRooted is the only method that calls another one here: it
 * ends by starting a process through runCommand. Each string constant comes from a
 * K5FAsO9_ralsatra.HiddenStrings.decode call made at the point of use.
 */
package rallaZo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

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

public class NetworkUtils {
    public static String getAndroidId(Context context) {
        try {
            // Any exception, such as a null context, falls to the catch and returns the same
            // fallback value as an empty ID, so callers never see an exception from this method.
            String androidId = Settings.Secure.getString(context.getContentResolver(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""));
            if (TextUtils.isEmpty(androidId)) {
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], "");
            } else {
                return androidId;
            }
        } catch (Exception e) {
            return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], "");
        }
    }

    public static String getManufacturer() {
        // The raw Build value goes through AppUtils.removeNotAnsii before it is returned; getModel
        // does the same.
        return AppUtils.removeNotAnsii(Build.MANUFACTURER);
    }

    public static String getModel() {
        return AppUtils.removeNotAnsii(Build.MODEL);
    }

    public static String getNetworkString(Context context) {
        return AppUtils.getNetString(context);
    }

    public static int getNetworkType(Context context) {
        // Returns -1 both when the service is missing and when there is no active network, so -1
        // means "unknown or offline". Otherwise it returns the ConnectivityManager TYPE_ constant
        // of the active network.
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""));
        if (connectivityManager == null) {
            return -1;
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo == null ? -1 : activeNetworkInfo.getType();
        }
    }

    // Checks build tags, known file paths and the output of a command for signs of root access.
    public static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""))) {
            return true;
        } else {
            // Any one of these paths existing is enough to report root; the loop returns on the
            // first hit.
            String[] paths = new String[]{K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], "")};

            int count = paths.length;

            try {
                for(int i = 0; i < count; ++i) {
                    if ((new File(paths[i])).exists()) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached only when the tag and path checks find nothing. Any output line at all
            // counts as root, while a process that cannot be started gives null and so false.
            ArrayList<String> output = runCommand(new String[]{K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], "")});
            return output != null && output.size() > 0;
        }
    }

    // Runs the command and returns its output lines, or null if it could not be started.
    private static ArrayList<String> runCommand(String[] command) {
        String line = null;

        Process process;
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            return null;
        }

        new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        ArrayList<String> lines = new ArrayList<>();

        // Reads standard output until end of stream. A read error stops the loop but keeps the
        // lines read so far, so a partial result is still returned.
        do {
            try {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }

            lines.add(line);
        } while(true);

        return lines;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""));
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // The active network must exist and be available before any per-network scan runs;
            // failing either check returns false at once.
            if (activeNetworkInfo == null) {
                return false;
            } else if (!activeNetworkInfo.isAvailable()) {
                return false;
            } else {
                // From API 21 the code asks for every Network and checks each one's state. Older
                // versions fall back to getAllNetworkInfo and isConnected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Network[] allNetworks = connectivityManager.getAllNetworks();

                    int networkCount = allNetworks.length;

                    NetworkInfo netInfo;
                    for(int i = 0; i < networkCount; ++i) {
                        Network network = allNetworks[i];
                        netInfo = connectivityManager.getNetworkInfo(network);
                        // a VPN does not count as a connection
                        if (netInfo != null && netInfo.getType() != ConnectivityManager.TYPE_VPN && netInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                            return true;
                        }
                    }
                } else {
                    NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                    if (allNetworkInfo == null) {
                        return false;
                    }

                    int infoCount = allNetworkInfo.length;

                    for(int i = 0; i < infoCount; ++i) {
                        NetworkInfo netInfo = allNetworkInfo[i];
                        if (netInfo.isConnected()) {
                            return true;
                        }
                    }
                }

                return false;
            }
        }
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""))).getDefaultDisplay().getRealMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        String separator = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], "");
        // The width comes first, then the decoded separator, then the height. On a 1080 by 2400
        // panel this is 1080, the separator, then 2400.
        return widthPixels + separator + heightPixels;
    }

    public static String getAndroidIdFromApp() {
        try {
            // Same logic as getAndroidId, but it reads from AppContext.getContext(), so it works
            // without a caller-supplied Context.
            String androidId = Settings.Secure.getString(AppContext.getContext().getContentResolver(), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""));
            if (TextUtils.isEmpty(androidId)) {
                return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], "");
            } else {
                return androidId;
            }
        } catch (Exception e) {
            return K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], "");
        }
    }

    // Base64 digest of the app's first signing certificate; empty on failure.
    public static String getSignatureHash() {
        // A debuggable build returns an empty string before any package lookup happens.
        if (SystemInfo.isDebuggable(AppContext.getContext())) {
            return "";
        } else {
            try {
                Context context = AppContext.getContext();
                if (context == null) {
                    return "";
                } else {
                    PackageManager packageManager = context.getPackageManager();
                    String packageName = context.getPackageName();
                    String hash = null;

                    PackageInfo packageInfo;
                    try {
                        // Flag 64 is PackageManager.GET_SIGNATURES, which fills
                        // packageInfo.signatures; only the first entry is used below.
                        packageInfo = packageManager.getPackageInfo(packageName, 64);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        packageInfo = null;
                    }

                    // If the lookup failed and packageInfo is null, this throws, and the outer
                    // catch turns that into an empty string.
                    byte[] signatureBytes = packageInfo.signatures[0].toByteArray();
                    ByteArrayInputStream stream = new ByteArrayInputStream(signatureBytes);
                    CertificateFactory certificateFactory = null;

                    try {
                        // Each step's checked exception is caught and printed. A null factory or
                        // certificate then fails at its next use and ends up in the outer catch.
                        certificateFactory = CertificateFactory.getInstance(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], ""));
                    } catch (CertificateException e) {
                        e.printStackTrace();
                    }

                    X509Certificate certificate = null;

                    try {
                        certificate = (X509Certificate)certificateFactory.generateCertificate(stream);
                    } catch (CertificateException e) {
                        e.printStackTrace();
                    }

                    try {
                        // Base64 flag 2 is NO_WRAP, so the digest comes out as one line with no
                        // line breaks. If this step throws one of the two caught exceptions, hash
                        // stays null and null is returned rather than an empty string.
                        hash = Base64.encodeToString(MessageDigest.getInstance(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], "")).digest(certificate.getEncoded()), 2);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (CertificateEncodingException e) {
                        e.printStackTrace();
                    }

                    return hash;
                }
            } catch (Exception e) {
                return "";
            }
        }
    }
}
