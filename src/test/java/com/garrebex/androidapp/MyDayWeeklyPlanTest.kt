/*
 * Checks that the weekly-plan flow on My Day turns the landing questionnaire's chosen suggestions
 * into weekly activities on the server. The questionnaire is answered directly through a
 * LandingViewModel scoped to MainActivity, and it must reach its Closed state before the
 * add-activity button is tapped. The premade-activities fragment then opens with a selection.
 * Along the way the test checks layout (no overlapping texts, no blank buttons), the close image
 * and the check images' selected state. It then reads the next seven days of activities back over
 * HTTP with a fresh token.
 */
package com.garrebex.androidapp

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.binding.AddPremadeActivitiesFragmentBinding
import app.binding.PremadeActivityChecklistItemBinding
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.authorization.landing.LandingState
import com.garrebex.androidapp.ui.authorization.landing.LandingViewModel
import com.garrebex.androidapp.ui.premadeactivities.AddPremadeActivitiesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.LauncherHost
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Its own sandbox, as the other program-start tests: one program start per process.
@Config(instrumentedPackages = ["sandbox.mydayweeklyplan"], qualifiers = "w411dp-h891dp-xxhdpi")
class MyDayWeeklyPlanTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun theWeeklyPlanButtonTurnsTheChosenSuggestionsIntoWeeklyActivities() {
        val (main, myDay) = MyDayTab.open(host)
        // The landing questionnaire answered with help for evenings: two suggestions, both chosen.
        val landing = ViewModelProvider(main)[LandingViewModel::class.java]
        // Questions load asynchronously, so the next line polls for the goals question before
        // answering it.
        landing.loadQuestions()
        assertTrue(LauncherHost.idleUntil { landing.uiState.value.questions.any { it.id == "goals" } })
        // mapValues marks only the response whose id is goal-evenings as true and every other
        // response as false.
        landing.selectResponses("goals", landing.uiState.value.questions.single { it.id == "goals" }.responses.mapValues { it.key.id == "goal-evenings" })
        landing.submitAnswers()
        // Waiting for the Closed state makes the later steps run only after the submission has
        // completed.
        assertTrue(LauncherHost.idleUntil { landing.events.value.state is LandingState.Closed })

        // The button is read by reflection through MyDayTab.field, because the binding offers no
        // property for it.
        val button = MyDayTab.field(MyDayTab.binding(myDay), "addActivityButton") as View
        assertTrue(LauncherHost.idleUntil { button.isShown })
        // My Day before a plan: every shown button, the weekly-plan one too, reads.
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(main.window.decorView))
        button.performClick()
        var plan: AddPremadeActivitiesFragment? = null
        // Polls until a resumed AddPremadeActivitiesFragment exists; the lambda assigns plan as a
        // side effect so the lines below can reach it.
        assertTrue(LauncherHost.idleUntil { plan = LauncherHost.fragments(main).filterIsInstance<AddPremadeActivitiesFragment>().firstOrNull { it.isResumed }; plan != null })
        // Waiting for hasSelection lets the checks below see the list after its chosen state has
        // been applied.
        assertTrue(LauncherHost.idleUntil { plan!!.viewModel.hasSelection.value == true })
        // The suggestions' names, times and the button's word read apart.
        val planBinding = DataBindingUtil.getBinding<AddPremadeActivitiesFragmentBinding>(plan!!.requireView())!!
        val addButton = planBinding.addButton
        assertEquals(plan!!.getString(R.string.Create_weekly_plan), addButton.text.toString())
        assertEquals(emptyList<String>(), LauncherHost.overlaps(plan!!.requireView()))
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(plan!!.requireView()))
        // Its close image, tapped to leave the plan, shows.
        val close = planBinding.avatarImage
        assertTrue(close.drawable != null && close.height > 0)
        // A chosen suggestion's check draws apart from one not chosen: the second unchosen, then chosen again.
        val list = planBinding.premadeRecycler
        // checks() reads the recycler's children again on each call, so it sees the views after
        // rebinding. Children whose binding is not a checklist item are skipped.
        fun checks() = (0 until list.childCount).mapNotNull { (DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? PremadeActivityChecklistItemBinding)?.checkImage }
        checks()[1].performClick()
        // The expected list has two entries, so exactly two checklist items must be bound,
        // matching the two suggestions of the evenings answer.
        assertTrue(LauncherHost.idleUntil { checks().map { it.isSelected } == listOf(true, false) })
        // Comparing the current drawable states shows that the chosen and unchosen checks draw
        // differently, not only that isSelected differs.
        assertNotEquals(checks()[0].drawable?.current?.constantState, checks()[1].drawable?.current?.constantState)
        checks()[1].performClick()
        assertTrue(LauncherHost.idleUntil { checks().map { it.isSelected } == listOf(true, true) })
        addButton.performClick()

        val token = MyDayTab.token(host)
        val today = LocalDate.now()
        // week is a lambda, so each poll fetches the profile id and the seven days from today
        // through today plus six afresh.
        val week = { host.send("GET", "/api/profiles/${MyDayTab.profileId(host, token)}/activities/flat?fromDate=$today&toDate=${today.plusDays(6)}", token = token).asJsonArray.map { it.asJsonObject } }
        // The server list fills asynchronously after the tap, so its size is polled first; the
        // titles are then compared as a set, which ignores order.
        assertTrue(LauncherHost.idleUntil { week().size >= 2 })
        assertEquals(setOf("Dinner" to "weekly", "Get ready for bed" to "weekly"), week().map { it["title"].asString to it["recurrenceType"].asString }.toSet())
    }
}
