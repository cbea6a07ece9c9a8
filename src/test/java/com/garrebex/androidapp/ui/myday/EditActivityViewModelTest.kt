/*
 * Checks that editing one day of a daily series detaches only that day. A daily "Walk" at 08:00
 * today is created, and today's occurrence is loaded into the edit view model. It is retitled
 * "Run", moved to 07:30 and saved through runSuspend. Today must then show only "Run", while
 * tomorrow still shows "Walk". titlesOn reads a day through the repository and needs a
 * Resource.Success.
 */
package com.garrebex.androidapp.ui.myday

import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.util.Resource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class EditActivityViewModelTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    /**
     * The cast throws a ClassCastException on any other Resource, which fails the test at that
     * point.
     */
    private fun titlesOn(day: LocalDate): List<String> = runBlocking {
        (host.app.activities.getActivitiesForDay(day, true) as Resource.Success).data.map { it.title }
    }

    @Test
    fun editingADayOfARecurringActivityChangesThatDayOnly() = runBlocking {
        val app = host.app
        val start = LocalDate.now().atTime(8, 0)
        // The 1200 seconds in the DTO match the 20 minutes between start and end.
        app.activities.createActivity(
            ActivityForCreationDto(
                "Walk", null, start, start.plusMinutes(20), 1200, ActivityType.Scheduled, "#F4A261", null,
                RecurrenceType.Daily, allowEarlyStart = true, allowEarlyEnd = true
            )
        )
        val walk: TiimoActivity = (app.activities.getActivitiesForDay(LocalDate.now(), true) as Resource.Success)
            .data.single { it.title == "Walk" }

        val viewModel = EditActivityViewModel(
            app.activities, host.noteBlock, host.tracking, host.alarms, host.activityForm,
            app.configuration, app.purchaseManager, app
        )
        viewModel.loadActivity(walk)
        // The new title is written through order; the saved activity then reports it as its title.
        viewModel.order.value = "Run"
        // The second argument is the length in seconds, 20 * 60 = 1200, the same as the original,
        // so only the start moves.
        viewModel.setStartTime(LocalTime.of(7, 30), 20 * 60L)
        // Waiting until selectedDate holds 07:30 ensures the new start is in place before saving.
        host.await({ viewModel.selectedDate.value }) { it == LocalTime.of(7, 30) }
        var saved: TiimoActivity? = null
        // The callback stores the saved activity; saved is read right after runSuspend returns, so
        // the callback must have run by then.
        viewModel.runSuspend { activity, _ -> saved = activity }

        // Saved from a repeating activity's day, only that day leaves the series and takes the edit.
        assertEquals("Run", saved!!.title)
        assertEquals(LocalTime.of(7, 30), saved!!.startTime.toLocalTime())
        assertEquals(listOf("Run"), titlesOn(LocalDate.now()))
        assertEquals(listOf("Walk"), titlesOn(LocalDate.now().plusDays(1)))
    }
}
