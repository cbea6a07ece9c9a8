/*
 * Checks that bindTimeText writes no countdown for a Play activity whose times have all passed but
 * which has no play state and no completion time.
 */
package com.garrebex.core.util

import android.widget.TextView
import com.garrebex.core.data.database.IconType
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.ActivityType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {
    @Test
    fun anAnytimeActivityNotYetStartedWhoseStartHasPassedShowsNoCountdown() {
        // Times are set relative to now, so the case holds whenever the test runs: start 90
        // minutes ago, end 20 minutes later, which is 70 minutes ago.
        val start = LocalDateTime.now().minusMinutes(90)
        val anytime = TiimoActivity(
            serverId = "a1", profileId = "p1", title = "Stretch", description = "", startTime = start,
            endTime = start.plusMinutes(20), pauseTime = null, durationInSeconds = 1200, isRepeating = false,
            recurrenceType = RecurrenceType.NO_REPEAT, customRecurrence = null, playState = null,
            tiimoEventSchedulingType = ActivityType.Play, sortPriority = 0, iconUrl = null, iconId = null,
            iconType = IconType.None, backgroundColor = "#558BF7", checklistItems = null,
            completedAt = null, startTimeActual = start, endTimeActual = start.plusMinutes(20), durationActualInSeconds = 0L,
        )
        val text = TextView(RuntimeEnvironment.getApplication())

        bindTimeText(text, anytime)

        // The expected text is an empty string, not a zero or negative countdown.
        assertEquals("", text.text.toString())
    }
}
