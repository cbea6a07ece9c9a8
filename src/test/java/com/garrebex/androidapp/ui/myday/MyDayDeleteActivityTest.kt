/*
 * Creates a one-off "Dentist" at 09:00 tomorrow and loads that date into the host's
 * days-activities view model. It then deletes the activity as a series and checks that it has left
 * both the view model's scheduled list and the repository's day list.
 */
package com.garrebex.androidapp.ui.myday

import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.util.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class MyDayDeleteActivityTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun deletedActivityLeavesTheDay() = runBlocking {
        val start = LocalDate.now().plusDays(1).atTime(9, 0)
        host.app.activities.createActivity(
            ActivityForCreationDto(
                "Dentist", null, start, start.plusMinutes(30), 1800, ActivityType.Scheduled, "#F4A261", null,
                RecurrenceType.NO_REPEAT, allowEarlyStart = true, allowEarlyEnd = true
            )
        )
        val days = host.daysActivities()
        days.loadActivitiesForDate(start.toLocalDate())
        // single() also proves that exactly one activity was scheduled on that day.
        val dentist = host.await({ days.scheduledActivities.value.orEmpty() }) { it.isNotEmpty() }.single()
        assertEquals("Dentist", dentist.title)

        // The series delete is used on a non-repeating activity, and it must still remove that one
        // activity.
        days.deleteActivitySeries(dentist)

        // The inner await returns once the list is empty, and the outer isEmpty turns that result
        // into the assertion.
        assertTrue(host.await({ days.scheduledActivities.value.orEmpty() }) { it.isEmpty() }.isEmpty())
        // Reading the day back through the repository, not the view model, shows that the delete
        // was stored and not only hidden from view.
        val left = (host.app.activities.getActivitiesForDay(start.toLocalDate(), true) as Resource.Success).data
        assertTrue(left.none { it.title == "Dentist" })
    }
}
