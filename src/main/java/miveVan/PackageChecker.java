/*
 * Holds four public string constants and checks whether the calling app's package name equals
 * either of two decoded names. Every constant and name comes from HiddenStrings.decode, and the
 * constants are computed once at class load.
 */
package miveVan;

import android.content.Context;
import android.text.TextUtils;

public final class PackageChecker {

  public static final String FIRST_CONSTANT = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
  public static final String SECOND_CONSTANT = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
  public static final String THIRD_CONSTANT = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
  public static final String FOURTH_CONSTANT = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

  public static boolean isKnownPackage(Context context) {
    return TextUtils.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), context.getPackageName())
        || TextUtils.equals(K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), context.getPackageName());

  }
}
