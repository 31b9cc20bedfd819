/*
 * Checks DateFormats' US formats. The combined format must use US symbols and split into exactly
 * two space-separated pieces. The full and long time styles must give the same pattern. A date
 * style of 4 must be rejected.
 */
package LanmeVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;

public class DateFormatsTest {
    @Test
    public void usDateTimeFormatJoinsDateAndTimePatterns() {
        SimpleDateFormat full = (SimpleDateFormat) DateFormats.getUSDateTimeFormat(0, 0);
        assertEquals(DateFormatSymbols.getInstance(Locale.US), full.getDateFormatSymbols());
        // Splitting on single spaces must give exactly two pieces.
        assertEquals(2, full.toPattern().split(" ").length);
        // the full and long time styles share one time pattern
        assertEquals(full.toPattern(), ((SimpleDateFormat) DateFormats.getUSDateTimeFormat(0, 1)).toPattern());
        // Style 4 is outside the accepted styles, so an IllegalArgumentException is thrown.
        assertThrows(IllegalArgumentException.class, () -> DateFormats.getUSDateFormat(4));
    }
}
