/*
 * Six string constants and a three-element default array, each value produced by
 * HiddenStrings.decode when the class is initialized.
 */
package com.appsflyer;

public class StringConstants {
    public static final String STRING_1 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    public static final String STRING_2 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    public static final String STRING_3 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    public static final String STRING_4 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[0], "");
    public static final String STRING_5 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    public static final String STRING_6 = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    /**
     * Built once at class initialization with three entries in the order listed, each decoded by
     * its own call.
     */
    public static final String[] DEFAULT_ITEMS = new String[]{K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, ""), K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "")};
}
