/*
 * Holds ten shared string constants, each computed once at class initialization by calling
 * K5FAsO9_ralsatra.HiddenStrings.decode, so every reader gets the same String object for as long
 * as the class stays loaded.
 */
package renriTia;

public class AdConstants {
    /**
     * Because these are static final fields set by a method call, the decode calls run in
     * declaration order during class initialization; if one throws, AdConstants fails to
     * initialize and every later use of the class fails too.
     */
    public static final String BANNER = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String NATIVE = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String INTERSTITIAL = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String VIDEO = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String REQUEST = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String IMPRESSION = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String CLICK = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String REVENUE = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String REWARDED = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String CLOSE = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
}
