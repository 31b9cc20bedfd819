/*
 * Exposes one version string constant, fixed at class initialization.
 */
package LanmeVio;

public class Version {
    public static final String VERSION = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
}
