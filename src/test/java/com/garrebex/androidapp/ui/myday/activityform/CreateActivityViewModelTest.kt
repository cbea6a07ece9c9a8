/*
 * Tests the create-activity form from filling to saving. One test gives a title, a 12:00 start and
 * a 45-minute length for tomorrow, saves, and finds the activity on that day's schedule with those
 * values. The other saves a form that was never reset and never given a title, and expects the
 * default title "Activity". ShadowLooper.idleMainLooper runs pending main-thread work so the
 * form's state is settled before runSuspend.
 */
package com.garrebex.androidapp.ui.myday.activityform

import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.domain.DomainTestApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class CreateActivityViewModelTest {
    private lateinit var host: LoggedInHost
    private val app get() = host.app

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun createdActivityLandsOnItsDay() = runBlocking {
        val day = LocalDate.now().plusDays(1)
        val form = host.createActivityForm()
        form.resetForDate(day)
        form.order.value = "Lunch"
        form.setStartTime(LocalTime.of(12, 0), 45 * 60L)
        // Runs the queued main-looper tasks so the updates from the setters land before saving.
        ShadowLooper.idleMainLooper()
        var created: TiimoActivity? = null
        form.runSuspend { activity, _ -> created = activity }
        assertEquals("Lunch", created!!.title)

        val days = host.daysActivities()
        days.loadActivitiesForDate(day)
        val scheduled = host.await({ days.scheduledActivities.value.orEmpty() }) { it.isNotEmpty() }
        assertEquals(listOf("Lunch"), scheduled.map { it.title })
        // A start of 12:00 on the reset date shows that the picked time was combined with the
        // form's date.
        assertEquals(day.atTime(12, 0), scheduled.single().startTime)
        // 45 * 60 = 2700 seconds, the length passed to setStartTime.
        assertEquals(45 * 60, scheduled.single().durationInSeconds)
    }

    @Test
    fun neverTypedTitleSavesAsActivity() = runBlocking {
        // A form never reset, whose title was never typed, as the form opened straight for today.
        val form = host.createActivityForm()
        // Without resetForDate the form keeps its initial date; only the title is checked here,
        // not the day.
        form.setStartTime(LocalTime.of(9, 0), 30 * 60L)
        ShadowLooper.idleMainLooper()
        var created: TiimoActivity? = null
        form.runSuspend { activity, _ -> created = activity }
        assertEquals("Activity", created!!.title)
    }
}
