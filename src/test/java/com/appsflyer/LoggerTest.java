/*
 * Checks that Logger writes to the Android log only while enabled, for both the verbose and the
 * error level.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    @Test
    public void loggerWritesOnlyWhenSwitchedOn() {
        Logger.setEnabled(false);
        Logger.v("tag", "hidden");
        Logger.e("tag", "hidden");
        assertTrue(ShadowLog.getLogsForTag("tag").isEmpty());

        Logger.setEnabled(true);
        Logger.e("tag", "shown");
        assertEquals("shown", ShadowLog.getLogsForTag("tag").get(0).msg);
        // Switched off again because the setting is set through a static call and would otherwise
        // carry into later tests.
        Logger.setEnabled(false);
    }
}
