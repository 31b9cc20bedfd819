/*
 * Holds three process-wide switches for the text link in a lazily created singleton; all are false
 * until apply() sets them, and readers get whatever was applied last.
 */
package config;

/**
 * Options of the text link: whether a dropped link stops logging in again on its own
 * (autoLoginLimited), whether its addresses carry the user's zone (compatible) and an extra
 * parameter (extraParam). All off until the server's config sets them.
 */
public class AppConfig {
    private static AppConfig instance;

    private boolean autoLoginLimited;
    private boolean compatible;
    private boolean extraParam;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public boolean isAutoLoginLimited() {
        return autoLoginLimited;
    }

    public boolean isCompatible() {
        return compatible;
    }

    public boolean useExtraParam() {
        return extraParam;
    }

    /** Applies the options from the server's config. */
    public void apply(boolean autoLoginLimited, boolean compatible, boolean extraParam) {
        // All three are replaced together, so a caller that changes one switch must pass the
        // current values of the other two.
        this.autoLoginLimited = autoLoginLimited;
        this.compatible = compatible;
        this.extraParam = extraParam;
    }
}
