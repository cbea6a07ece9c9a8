/*
 * Checks that getDayProgress, for a time on another day, measures progress against that day's
 * daylight hours.
 */
package app.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class DaylightProgressTest {
    @Test
    fun theProgressOfAnotherDayIsMeasuredAgainstThatDaysDaylight() {
        val yesterdayHalfPastNoon = Calendar.getInstance().apply {
            // Yesterday, so the time lies on a day other than today.
            add(Calendar.DATE, -1)
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.MINUTE, 30)
        }

        // 6 of the 11 whole hours from 06:00 to 17:59
        assertEquals(6 / 11f, yesterdayHalfPastNoon.getDayProgress(), 0.001f)
    }
}
