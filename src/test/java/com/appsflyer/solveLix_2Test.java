package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class solveLix_2Test {
    @Test
    public void loggerWritesOnlyWhenSwitchedOn() {
        solveLix_2.setEnabled(false);
        solveLix_2.v("tag", "hidden");
        solveLix_2.e("tag", "hidden");
        assertTrue(ShadowLog.getLogsForTag("tag").isEmpty());

        solveLix_2.setEnabled(true);
        solveLix_2.e("tag", "shown");
        assertEquals("shown", ShadowLog.getLogsForTag("tag").get(0).msg);
        solveLix_2.setEnabled(false);
    }
}
