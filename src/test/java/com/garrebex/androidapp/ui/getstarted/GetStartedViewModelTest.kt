/*
 * Covers the get-started flow of GetStartedViewModel, built from the user repository,
 * app.activities, tracking and the host's alarms. The first test moves through the view states
 * while creating a scheduled check-in, then reads the day's activities to check the stored title,
 * icon, recurrence and time. The second test feeds denied permission statuses and checks when the
 * flow asks again and when it counts as permanently denied. The third renders GetStartedScreen
 * with Compose and locates the splash button in the semantics tree through root, shows and
 * clickable. It then clicks the button and expects the intro state.
 */
package com.garrebex.androidapp.ui.getstarted

import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.repository.UserRepositoryModule
import com.garrebex.core.request.requests.auth.logout.LogoutRequestModule
import com.garrebex.core.util.Resource
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import kotlinx.coroutines.runBlocking
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import stubs.host.LauncherHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class GetStartedViewModelTest {
    private lateinit var host: LoggedInHost
    private val app get() = host.app

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    private fun viewModel() = GetStartedViewModel(
        UserRepositoryModule.provideUserRepository(
            LogoutRequestModule.provideLogoutRequest(app.authServices), app.userData, app.profileData, app.purchaseManager, app,
        ),
        app.activities,
        host.tracking,
        host.alarms,
    )

    @Test
    fun morningCheckInPlansADailySunActivityAndTheFlowMovesOn() {
        val flow = viewModel()
        assertEquals(GetStartedViewState.SplashState, flow.uiStateFlow.value.state)
        flow.updateViewState(GetStartedViewState.IntroState)
        // The title is passed as "MORNING check-in", but the lookup below expects "Morning
        // check-in", so the stored title differs from the one given. The numbers 8 and 30 come
        // back as the hour and the minute of the start time.
        flow.createScheduledActivity("MORNING check-in", "Plan the day", 8, 30)
        flow.updateViewState(GetStartedViewState.ProfileState)
        assertEquals(GetStartedViewState.ProfileState, flow.uiStateFlow.value.state)

        val planned = host.await({
            // as? together with orEmpty turns a non-success result into an empty list, so the poll
            // keeps going instead of throwing.
            runBlocking { (app.activities.getActivitiesForDay(LocalDate.now(), true) as? Resource.Success)?.data.orEmpty() }
        }) { it.isNotEmpty() }
        val checkIn: TiimoActivity = planned.single { it.title == "Morning check-in" }
        assertEquals("sun", checkIn.iconId)
        assertEquals(RecurrenceType.Daily, checkIn.recurrenceType)
        assertEquals(8, checkIn.startTime.hour)
        assertEquals(30, checkIn.startTime.minute)
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Test
    fun deniedNotificationsAskAgainUntilARationaleWasShownThenPointToSettings() {
        val flow = viewModel()
        // A denial with no rationale shown yet leads to another request, and the permission is not
        // yet counted as permanently denied.
        flow.onPermissionStatusChanged(PermissionStatus.Denied(shouldShowRationale = false))
        flow.onNotificationsRequested()
        assertTrue(flow.notificationPermissionState().value.shouldRequestPermission)
        assertFalse(flow.notificationPermissionState().value.isPermanentlyDenied())

        // Once shouldShowRationale is true, the next request is not made and isPermanentlyDenied
        // becomes true.
        flow.onPermissionStatusChanged(PermissionStatus.Denied(shouldShowRationale = true))
        flow.onNotificationsRequested()
        assertFalse(flow.notificationPermissionState().value.shouldRequestPermission)
        assertTrue(flow.notificationPermissionState().value.isPermanentlyDenied())
    }

    @Test
    fun theSplashButtonOfTheScreenOpensTheMorningCheckIn() {
        val flow = viewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // onStateChanged is wired to updateViewState, so a click inside the screen changes the
        // state asserted at the end.
        activity.setContent { GetStartedScreen(flow, onStateChanged = flow::updateViewState) }
        // Both expected texts are read from string resources, so the test follows the current
        // wording.
        val start = activity.getString(com.garrebex.androidapp.R.string.onboarding_getstarted_newflow1_buttonTitle)
        assertTrue(LauncherHost.idleUntil { start in LauncherHost.texts(activity) })

        // The OnClick action of the matching node is invoked directly, which needs no touch input.
        // The !! fails the test if no clickable node shows the text.
        clickable(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, start)!!
            .config[SemanticsActions.OnClick].action!!.invoke()

        val morning = activity.getString(com.garrebex.androidapp.R.string.onboarding_getstarted_flow2_title)
        assertTrue(LauncherHost.idleUntil { morning in LauncherHost.texts(activity) })
        assertEquals(GetStartedViewState.IntroState, flow.uiStateFlow.value.state)
    }

    /**
     * Searches the view tree depth first for the first view that implements ViewRootForTest, which
     * gives access to the semantics owner. It returns null when no such view exists.
     */
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Returns true if this node, or any of its descendants, has a Text entry equal to text.
     */
    private fun SemanticsNode.shows(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || children.any { it.shows(text) }

    /**
     * Children are searched before the node itself, so the deepest clickable node that shows the
     * text is returned. For example, a clickable button whose only child is a text node showing
     * the title is returned, because the child is not clickable but the button shows the text
     * through it.
     */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && it.shows(text) }
}
