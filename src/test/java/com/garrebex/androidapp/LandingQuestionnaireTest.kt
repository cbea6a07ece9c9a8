package com.garrebex.androidapp

import com.garrebex.StandInServerRule
import com.garrebex.core.domain.PreferenceWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.LauncherHost

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Its own sandbox, as the other program-start tests: one program start per process.
@Config(instrumentedPackages = ["sandbox.landingquestionnaire"])
class LandingQuestionnaireTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun theRepliesHoldTheLastPagesAnswer() {
        // A questionnaire of one page, so its answer is the last one; without answers the server suggests wake-up.
        host.server.replaceData("questionsets", """{"signup-questions":{"questionSetId":"signup-v1","questions":[{"dimensionId":"goals",
            "title":"What do you want help with?","questionType":"MultipleAnswers","responseOptions":[{"responseOptionId":"goal-school",
            "title":"School and homework"}]}]},"suggestions":{"goal-school":["premade-homework"]},"defaultSuggestions":["premade-wake-up"]}""")
        val landing = LauncherHost.start(LauncherHost.launcherIntent())
        assertTrue(LauncherHost.idleUntil { LauncherHost.click(landing, landing.getString(R.string.onboarding_getstarted_flow1_buttonTitle)) })
        assertTrue(LauncherHost.idleUntil { LauncherHost.click(landing, "School and homework") })
        assertTrue(LauncherHost.idleUntil { LauncherHost.click(landing, landing.getString(R.string.Continue)) })

        // The server's suggestions for the reply are stored for the sign-up.
        val preferences = PreferenceWrapper(landing)
        assertTrue(LauncherHost.idleUntil { preferences.getPremadeActivities() != null })
        assertEquals(listOf("Homework"), preferences.getPremadeActivities()!!.map { it.title })
    }
}
