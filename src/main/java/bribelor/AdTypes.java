/*
 * Holds two ad-type string constants, decoded once when the class loads.
 */
package bribelor;

import crypt_ralsatra.StringCrypt;

public class AdTypes {
    /**
     * Ad types
     */
    public static final String MEDIATION = StringCrypt.decode(new byte[]{}, "");
    public static final String MISC = StringCrypt.decode(new byte[]{}, "");
}
