/*
 * Checks formatUsageTime on milliseconds: an hour or more reads h:mm:ss and less reads m:ss. For
 * example, 3723000 ms is 1 h 2 min 3 s, giving 1:02:03, and zero gives 0:00.
 */
package com.tortenex.gamecenter.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The play time that a comment and the played-games list show. */
@RunWith(RobolectricTestRunner.class)
public class AppUsageUtilsTest {

    @Test
    public void usageTimeReadsAsHoursMinutesAndSeconds() {
        assertEquals("1:02:03", AppUsageUtils.formatUsageTime(3723000L));
        assertEquals("1:00:05", AppUsageUtils.formatUsageTime(3605000L));
        assertEquals("2:07", AppUsageUtils.formatUsageTime(127000L));
        assertEquals("0:00", AppUsageUtils.formatUsageTime(0L));
    }
}
