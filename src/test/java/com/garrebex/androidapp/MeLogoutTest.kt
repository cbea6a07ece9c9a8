package com.garrebex.androidapp

import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.authorization.AuthorizationActivity
import org.junit.Assert.assertFalse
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
@Config(instrumentedPackages = ["sandbox.melogout"])
class MeLogoutTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun logoutFromMeAsksForTheLoginScreen() {
        val (_, me) = MeTab.open(host)
        val viewModel = me.meViewModel

        viewModel.logout()
        assertTrue(LauncherHost.idleUntil { viewModel.menuStateFlow.value.run { goToLogin && !isLoading } })
        // The session is gone: the program started again stays on the authorization screen instead of
        // finishing it for the main screen, as it does with stored credentials.
        val again = LauncherHost.start(LauncherHost.launcherIntent())
        assertTrue(again is AuthorizationActivity)
        assertFalse(LauncherHost.idleUntil { again.isFinishing })
    }


}
