/*
 * Holds the report module's shared constants: string keys and paths, the message code that
 * triggers a flush, and a mutable current value that callers set and compare with the expected
 * value.
 */
package report;

import android.text.TextUtils;

import codec.StringCodec;

/**
 * Constants
 *
 */
public class Constants {

    public final static String EMPTY_STRING = StringCodec.decode(new byte[]{}, "");
    /**
     * Used as Message.what by EventReporter. Its handler flushes the queue only for this code.
     */
    public final static int FLUSH_MESSAGE = 1;
    /**
     * Not final, so it can be reassigned at runtime. isCurrentValueExpected compares against
     * whatever it holds when called.
     */
    public static String expectedValue = StringCodec.decode(new byte[]{}, "");
    public final static String REPORT_CLIENT_EVENTS_PATH = StringCodec.decode(new byte[]{}, "");
    public final static String GET_REPORT_MSGID_PATH = StringCodec.decode(new byte[]{}, "");
    public final static String USER_MSGID_PATH = StringCodec.decode(new byte[]{}, "");
    public final static String USER_REPORT_PATH = StringCodec.decode(new byte[]{}, "");

    private static String currentValue = "";

    public static boolean isCurrentValueExpected() {
        // TextUtils.equals returns true when both values are null, and otherwise uses
        // String.equals.
        return TextUtils.equals(currentValue, expectedValue);
    }

    public static void setCurrentValue(String value) {
        currentValue = value;
    }

    public static String getCurrentValue() {
        return currentValue;
    }

}
