/*
 * Drives one activity through its lifecycle with CurrentActivityViewModel. A scheduled "Breakfast"
 * activity is created ten minutes ahead, awaited in the view model's list as Pending, and then
 * started, paused and ended. After each step the state is re-read through today, which fetches the
 * day's activities from host.app.activities instead of relying on the view model's copy.
 */
package com.garrebex.androidapp.ui.common

import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityType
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
import org.threeten.bp.LocalDateTime
import com.garrebex.core.domain.DomainTestApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class CurrentActivityViewModelTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    /**
     * Casts the result to Resource.Success, so a non-success result fails with ClassCastException.
     * It returns null when no activity of the day has that title.
     */
    private fun today(title: String): TiimoActivity? = runBlocking {
        (host.app.activities.getActivitiesForDay(LocalDate.now(), true) as Resource.Success).data
            .firstOrNull { it.title == title }
    }

    @Test
    fun startPauseAndEndTheCurrentActivity() = runBlocking {
        // The start lies ten minutes ahead, yet the activity is started and ended straight away,
        // with allowEarlyStart and allowEarlyEnd both true. The 1800 passed below matches the
        // 30-minute slot: 30 × 60 = 1800.
        val start = LocalDateTime.now().plusMinutes(10)
        host.app.activities.createActivity(
            ActivityForCreationDto(
                "Breakfast", null, start, start.plusMinutes(30), 1800, ActivityType.Scheduled, "#F4A261", null,
                RecurrenceType.NO_REPEAT, allowEarlyStart = true, allowEarlyEnd = true
            )
        )
        val viewModel = CurrentActivityViewModel(
            host.app, host.app.activities, host.profiles, host.app.preferences, host.tracking, host.activityData
        )
        // single() fails if the view model lists more than one activity, so only Breakfast may be
        // planned.
        val pending = host.await({ viewModel.activities.value.orEmpty() }) { it.isNotEmpty() }.single()
        assertEquals(TiimoEventState.Pending, pending.state)

        viewModel.startActivity(pending, LocalDateTime.now())
        // This is read straight after the call without waiting, so the started state has to be
        // stored by the time startActivity returns.
        assertEquals(TiimoEventState.Started, today("Breakfast")!!.state)

        viewModel.startTrackingPause(today("Breakfast")!!)
        // Pausing is the only step that is awaited, because the paused state may be stored after
        // startTrackingPause returns.
        assertEquals(TiimoEventState.Paused, host.await({ today("Breakfast")!!.state }) { it == TiimoEventState.Paused })

        viewModel.endActivity(today("Breakfast")!!, LocalDateTime.now())
        assertEquals(TiimoEventState.Done, today("Breakfast")!!.state)
    }
}
