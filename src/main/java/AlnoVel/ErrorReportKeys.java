/*
 * Exposes one string constant, computed once during class initialization.
 */
package AlnoVel;

public class ErrorReportKeys {
    public static final String REPORT_ERROR_KEY;

    static {
        byte[] encoded = {};
        REPORT_ERROR_KEY = K5FAsO9_ralsatra.HiddenStrings.decode(encoded, "");
    }
}
