package com.garrebex.androidapp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.authorization.login.LoginViewModel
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
@Config(instrumentedPackages = ["sandbox.medeleteaccount"])
class MeDeleteAccountTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun aDeletedAccountIsLoggedOutAndCannotLogInAgain() {
        val (_, me) = MeTab.open(host)
        val viewModel = me.meViewModel
        // What the confirmation dialog's Delete button calls.
        viewModel.deleteAccount()
        assertTrue(LauncherHost.idleUntil { viewModel.menuStateFlow.value.run { goToLogin && !isLoading } })

        // Started again, the program asks for a login, which the server refuses: it no longer knows the account.
        val again = LauncherHost.start(LauncherHost.launcherIntent()) as ComponentActivity
        val login = ViewModelProvider(again)[LoginViewModel::class.java]
        login.login("ada@example.org", "secret1")
        assertTrue(LauncherHost.idleUntil { !login.uiStateFlow.value.isLoading && login.uiStateFlow.value.error.isNotEmpty() })
        assertEquals("invalid_username_or_password", login.uiStateFlow.value.error)
    }
}
