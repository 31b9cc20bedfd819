/*
 * Builds SimpleDateFormat instances fixed to Locale.US from the java.text.DateFormat style
 * constants FULL, LONG, MEDIUM and SHORT. Each public method maps the style through a private
 * switch to a pattern string and returns a new formatter, so callers never share one instance. A
 * date-time pattern is the date part, one space, then the time part.
 */
package LanmeVio;

import K5FAsO9_ralsatra.HiddenStrings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {

    public static DateFormat getUSDateFormat(int style) {
        return new SimpleDateFormat(datePattern(style), Locale.US);
    }

    public static DateFormat getUSDateTimeFormat(int dateStyle, int timeStyle) {
        String datePattern = dateTimeDatePart(dateStyle);
        String timePattern = timePart(timeStyle);
        String pattern = datePattern + " " + timePattern;
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * Any int other than the four style constants reaches the default branch and throws
     * IllegalArgumentException naming the value.
     */
    private static String datePattern(int style) {
        switch (style) {
            case DateFormat.FULL:
                return HiddenStrings.decode(new byte[]{}, "");
            case DateFormat.LONG:
                return HiddenStrings.decode(new byte[]{}, "");
            case DateFormat.MEDIUM:
                return HiddenStrings.decode(new byte[]{}, "");
            case DateFormat.SHORT:
                return HiddenStrings.decode(new byte[]{}, "");
            default:
                throw new IllegalArgumentException(HiddenStrings.decode(new byte[]{}, "") + style);
        }
    }

    /**
     * Supplies the date half for getUSDateTimeFormat from its own table, separate from the
     * datePattern table used by getUSDateFormat.
     */
    private static String dateTimeDatePart(int style) {
        switch (style) {
            case DateFormat.FULL:
                return HiddenStrings.decode(new byte[]{}, "");
            case DateFormat.LONG:
                return HiddenStrings.decode(new byte[]{}, "");
            case DateFormat.MEDIUM:
                return HiddenStrings.decode(new byte[]{}, "");
            case DateFormat.SHORT:
                return HiddenStrings.decode(new byte[]{}, "");
            default:
                throw new IllegalArgumentException(HiddenStrings.decode(new byte[]{}, "") + style);
        }
    }

    private static String timePart(int style) {
        switch (style) {
            // FULL falls through to LONG, so both styles give the same time pattern.
            case DateFormat.FULL:
            case DateFormat.LONG:
                return HiddenStrings.decode(new byte[]{}, "");
            case DateFormat.MEDIUM:
                return HiddenStrings.decode(new byte[]{}, "");
            case DateFormat.SHORT:
                return HiddenStrings.decode(new byte[]{}, "");
            default:
                throw new IllegalArgumentException(HiddenStrings.decode(new byte[]{}, "") + style);
        }
    }
}
