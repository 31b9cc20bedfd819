/*
 * Static lookups about the running app and device: the APK's zip comment, OS release, locale
 * language, version name and code, package name and debuggable flag. Version lookups go through
 * getPackageInfo, which returns null when the package is not found.
 */
package rallaZo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import K5FAsO9_ralsatra.HiddenStrings;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

public class SystemInfo {
    /**
     * Opens the installed APK as a zip and returns its archive comment, which can be null when
     * none is set; below KITKAT or on an IOException a decoded default is returned.
     */
    public static String getApkComment(Context context) {
        File apkFile = new File(context.getPackageCodePath());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try (ZipFile zipFile = new ZipFile(apkFile)) {
                    return zipFile.getComment();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return HiddenStrings.decode(new byte[]{}, "");
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getVerName(Context context) {
        // Throws NullPointerException when getPackageInfo returned null.
        return getPackageInfo(context).versionName;
    }

    public static int getVerCode(Context context) {
        int verCode = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Going through a string makes parseInt throw for a long code above int range; the
                // empty catch then leaves 0, as it does for a null PackageInfo.
                verCode = Integer.parseInt((String.valueOf(getPackageInfo(context).getLongVersionCode())));
            } else {
                verCode = Integer.parseInt((String.valueOf(getPackageInfo(context).versionCode)));
            }
        } catch (Exception e) {
        }
        return verCode;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean isDebuggable(Context context) {
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo;
    }
}
