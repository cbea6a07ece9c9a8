/*
 * Checks that a start with stored credentials skips log-in and lands on the Now tab. An account is
 * created on the server, and one log-in runs through LoginViewModel on the first launcher activity
 * to store the credentials; that activity is then finished. A second launch must finish itself and
 * start MainActivity, whose Now fragment is resumed and whose bottom navigation has action_now
 * selected.
 */
package com.garrebex.androidapp

import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.authorization.login.LoginViewModel
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.androidapp.ui.now.NowFragment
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
// Its own sandbox, as AppStartTest's: one program start per process.
@Config(instrumentedPackages = ["sandbox.storedcredentials"])
class StoredCredentialsStartTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun storedCredentialsWithOneProfileLandOnNow() {
        host.postJson("/api/users/tiimo", """{"firstName":"Ada","email":"ada@example.org","password":"secret1","profileName":"Ada","platform":"Android","language":"en"}""")
        // The credentials are stored by logging in once through the app's own log-in.
        val first = LauncherHost.start(LauncherHost.launcherIntent()) as ComponentActivity
        val login = ViewModelProvider(first)[LoginViewModel::class.java]
        login.login("ada@example.org", "secret1")
        // The log-in screen fills in the stored user's address once the log-in has stored it.
        assertTrue(LauncherHost.idleUntil { login.uiStateFlow.value.run { username == "ada@example.org" && !isLoading } })
        // An empty error string is what the state holds after the log-in succeeded.
        assertEquals("", login.uiStateFlow.value.error)
        first.finish()

        val launcher = LauncherHost.start(LauncherHost.launcherIntent())
        // The launcher's texts serve as the failure message, so a failed wait shows which screen
        // stayed open instead of finishing.
        assertTrue(LauncherHost.texts(launcher).toString(), LauncherHost.idleUntil { launcher.isFinishing })
        val main = LauncherHost.startNext(launcher)
        assertTrue(main is MainActivity)
        // The assertion above already proved that main is a MainActivity, so it is non-null here.
        assertTrue(LauncherHost.idleUntil { LauncherHost.fragments(main!!).any { it is NowFragment && it.isResumed } })
        assertEquals(R.id.action_now, LauncherHost.bottomNavigation(main!!)?.selectedItemId)
    }


}
