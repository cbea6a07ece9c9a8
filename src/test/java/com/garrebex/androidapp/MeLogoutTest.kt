package com.garrebex.androidapp

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.authorization.AuthorizationActivity
import com.garrebex.androidapp.ui.authorization.login.LoginViewModel
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.androidapp.ui.me.MeFragment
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
        host.postJson("/api/users/tiimo", """{"firstName":"Ada","email":"ada@example.org","password":"secret1","profileName":"Ada","platform":"Android","language":"en"}""")
        val first = LauncherHost.start(LauncherHost.launcherIntent()) as ComponentActivity
        val login = ViewModelProvider(first)[LoginViewModel::class.java]
        login.login("ada@example.org", "secret1")
        assertTrue(LauncherHost.idleUntil { login.uiStateFlow.value.run { username == "ada@example.org" && !isLoading } })
        first.finish()

        val launcher = LauncherHost.start(LauncherHost.launcherIntent())
        assertTrue(LauncherHost.idleUntil { launcher.isFinishing })
        val main: Activity? = LauncherHost.startNext(launcher)
        assertTrue(main is MainActivity)
        LauncherHost.bottomNavigation(main!!)!!.selectedItemId = R.id.action_me
        var me: MeFragment? = null
        assertTrue(LauncherHost.idleUntil { me = LauncherHost.fragments(main).filterIsInstance<MeFragment>().firstOrNull { it.isResumed }; me != null })
        val viewModel = me!!.meViewModel
        assertTrue(LauncherHost.idleUntil { viewModel.profileUiStateFlow.value.email == "ada@example.org" })

        viewModel.logout()
        assertTrue(LauncherHost.idleUntil { viewModel.menuStateFlow.value.run { goToLogin && !isLoading } })
        // The session is gone: the program started again stays on the authorization screen instead of
        // finishing it for the main screen, as it does with stored credentials.
        val again = LauncherHost.start(LauncherHost.launcherIntent())
        assertTrue(again is AuthorizationActivity)
        assertFalse(LauncherHost.idleUntil { again.isFinishing })
    }


}
