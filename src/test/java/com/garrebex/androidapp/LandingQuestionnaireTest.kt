package com.garrebex.androidapp

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
        // A questionnaire of two pages; without answers the server suggests wake-up.
        host.server.replaceData("questionsets", """{"signup-questions":{"questionSetId":"signup-v1","questions":[{"dimensionId":"goals",
            "title":"What do you want help with?","questionType":"MultipleAnswers","responseOptions":[{"responseOptionId":"goal-school",
            "title":"School and homework"}]},{"dimensionId":"times","title":"When is it hardest?","questionType":"MultipleAnswers",
            "responseOptions":[{"responseOptionId":"time-morning","title":"Mornings"}]}]},
            "suggestions":{"goal-school":["premade-homework"],"time-morning":["premade-read"]},"defaultSuggestions":["premade-wake-up"]}""")
        val landing = LauncherHost.start(LauncherHost.launcherIntent())
        assertTrue(LauncherHost.idleUntil { LauncherHost.click(landing, landing.getString(R.string.onboarding_getstarted_flow1_buttonTitle)) })
        assertTrue(LauncherHost.idleUntil { LauncherHost.click(landing, "School and homework") })
        assertTrue(LauncherHost.idleUntil { LauncherHost.click(landing, landing.getString(R.string.Continue)) })
        assertTrue(LauncherHost.idleUntil { "When is it hardest?" in LauncherHost.texts(landing) })
        // The phone is turned on the second page: the screen is made anew and keeps the first
        // page's answer.
        val turned = LauncherHost.recreate(landing)
        assertTrue(LauncherHost.idleUntil { LauncherHost.click(turned, "Mornings") })
        // Both pages are composed; a tap reaches the Continue of the page on screen.
        var next: SemanticsNode? = null
        assertTrue(LauncherHost.idleUntil {
            next = LauncherHost.composeRoots(turned.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.singleOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == turned.getString(R.string.Continue) } &&
                    node.positionInRoot.x >= 0f && node.config.getOrNull(SemanticsProperties.Disabled) == null
            }
            next != null
        })
        next!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The server's suggestions for the replies are stored for the sign-up.
        val preferences = PreferenceWrapper(turned)
        assertTrue(LauncherHost.idleUntil { preferences.getPremadeActivities() != null })
        assertEquals(listOf("Homework", "Read a book"), preferences.getPremadeActivities()!!.map { it.title })
    }
}
