/*
 * Answers onboarding with the school and mornings goals through LandingRepository, which stores
 * premade suggestions in preferences. The add-premade view model then has Breakfast picked and
 * given a time through a fragment result, and creates the weekly plan. Once the Dismiss event
 * arrives, seven days are read from the web service. The test checks which titles fell on which
 * dates, that the plan flag is set and that the stored suggestions are cleared.
 */
package com.garrebex.androidapp.ui.premadeactivities

import androidx.core.os.bundleOf
import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.repository.LandingRepository
import com.garrebex.core.request.requests.auth.landing.answer.Replies
import com.garrebex.core.request.requests.auth.landing.answer.ReplyQuestionsRequestModule
import com.garrebex.core.request.requests.auth.landing.questions.QuestionRequestModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class AddPremadeActivitiesViewModelTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun chosenSuggestionsBecomeTheWeeklyPlan() = runBlocking {
        val app = host.app
        // The onboarding answers keep five suggestions: homework, then four morning activities.
        LandingRepository(
            QuestionRequestModule.provideQuestionRequest(app.services),
            ReplyQuestionsRequestModule.provideReplyQuestionsRequest(app.services), host.tracking, app,
        ).answer(Replies("signup-v1", LocalDateTime.now(), listOf(Replies.Reply("goals", listOf("goal-school", "goal-mornings")))))
        val viewModel = AddPremadeActivitiesViewModel(
            app.activities, app.preferences, host.tracking,
            host.alarms, app,
        )

        // The first three come chosen; Breakfast is added at 08:00 through the time picker.
        viewModel.onActivitySelected(app.preferences.getPremadeActivities()!!.single { it.title == "Breakfast" })
        // The bundle carries the start as an "HH:mm" string and the length as a Long of 1200
        // seconds, i.e. 20 minutes.
        viewModel.onFragmentResult(
            "resultCodeTimeSet", bundleOf("keyTimeSelectStartTime" to "08:00", "keyTimeSelectDurationInSeconds" to 1200L)
        )
        viewModel.createWeeklyPlan()
        // The plan is created asynchronously; the Dismiss event is the signal that it is done, so
        // the server is queried only after it.
        host.await({ viewModel.events.value?.peekContent() }) { it is AddPremadeActivitiesViewModel.ViewEvent.Dismiss }

        val today = LocalDate.now()
        val week = app.webService.getActivities(app.profileData.getSelectedProfileId()!!, today, today.plusDays(6))
        // Maps each title to the list of dates it falls on within the week.
        val days = week.groupBy({ it.title }, { it.startTime.toLocalDate() })
        // School days are the dates from today to six days on whose weekday is Monday to Thursday,
        // since DayOfWeek orders Monday first; starting on a Wednesday this gives Wed, Thu, Mon,
        // Tue.
        val schoolDays = (0L..6L).map { today.plusDays(it) }.filter { it.dayOfWeek <= DayOfWeek.THURSDAY }
        // Four titles: the three pre-chosen suggestions plus Breakfast; the fifth suggestion, left
        // unchosen, must not appear.
        assertEquals(setOf("Homework", "Wake up", "Get dressed", "Breakfast"), days.keys)
        assertEquals(schoolDays, days["Homework"]!!.sorted())
        // Wake up appears on today only, not on every day of the week.
        assertEquals(listOf(today), days["Wake up"])
        // Seconds and nanoseconds are dropped before comparing, so only the picked hour and minute
        // are checked.
        assertEquals(listOf(today.atTime(8, 0)), week.filter { it.title == "Breakfast" }.map { it.startTime.withSecond(0).withNano(0) })
        assertTrue(app.preferences.hasCreatedWeeklyPlan)
        // Once the plan exists, the stored suggestions are expected to be cleared.
        assertNull(app.preferences.getPremadeActivities())
    }
}
