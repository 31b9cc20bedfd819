/*
 * Holds one string constant produced by HiddenStrings.decode at class initialization.
 */
package com.appsflyer;

public class ConstantsB {
    public static final String CONSTANT = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
}
