/*
 * Holds the ad unit ids as public static strings in two groups, a main set and a NetOpt set. Each
 * field starts with a placeholder literal, and a static block then overwrites it with the result
 * of HiddenStrings.decode when the class is first initialized, so readers of these fields see the
 * decoded value rather than the literal.
 */
package VelreVel;

public class AdUnitIds {
///////////////////////////////////////////////////////////////////////////////
//region Max Unit Ids

    public static String BANNER_UNIT_ID = "MAX_UNIT_ID_BANNER";
    public static String INTERSTITIAL_UNIT_ID = "MAX_UNIT_ID_INTERSTITIAL";
    public static String REWARD_UNIT_ID = "MAX_UNIT_ID_REWARD";
    public static String APP_OPEN_UNIT_ID = "MAX_UNIT_ID_APP_OPEN";

    static {
        // Static initializers run in textual order, so this block runs after the four field
        // initializers above and its assignments replace the placeholder literals.
        BANNER_UNIT_ID = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
        INTERSTITIAL_UNIT_ID = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
        REWARD_UNIT_ID = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
        APP_OPEN_UNIT_ID = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    }

//endregion


///////////////////////////////////////////////////////////////////////////////
//region NetOpt Unit Ids

    public static String NET_OPT_BANNER_UNIT_ID = "NET_OPT_MAX_UNIT_ID_BANNER";
    public static String NET_OPT_INTERSTITIAL_UNIT_ID = "NET_OPT_MAX_UNIT_ID_INTERSTITIAL";
    public static String NET_OPT_REWARD_UNIT_ID = "NET_OPT_MAX_UNIT_ID_REWARD";
    public static String NET_OPT_APP_OPEN_UNIT_ID = "NET_OPT_MAX_UNIT_ID_APP_OPEN";

    static {
        // The NetOpt group gets the same replacement; these fields are public and not final, so
        // any code may reassign them later.
        NET_OPT_BANNER_UNIT_ID = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
        NET_OPT_INTERSTITIAL_UNIT_ID = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
        NET_OPT_REWARD_UNIT_ID = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
        NET_OPT_APP_OPEN_UNIT_ID = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    }

//endregion

}
