package com.garrebex.androidapp

import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.authorization.AuthorizationActivity
import com.garrebex.androidapp.ui.authorization.login.LoginViewModel
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.androidapp.ui.now.NowFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.LauncherHost
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {
    @get:Rule
    val host = StandInServerRule()

    private val landingText get() = RuntimeEnvironment.getApplication().getString(R.string.already_got_an_account_log_in)

    @Test
    fun newUserSeesTheLanding() {
        val launcher = LauncherHost.start(LauncherHost.launcherIntent())
        assertTrue(launcher is AuthorizationActivity)
        assertTrue(LauncherHost.idleUntil { landingText in LauncherHost.texts(launcher) })
    }

    @Test
    fun storedCredentialsWithOneProfileLandOnNow() {
        post("/api/users/tiimo", """{"firstName":"Ada","email":"ada@example.org","password":"secret1","profileName":"Ada","platform":"Android","language":"en"}""")
        val first = LauncherHost.start(LauncherHost.launcherIntent()) as ComponentActivity
        val login = ViewModelProvider(first)[LoginViewModel::class.java]
        login.login("ada@example.org", "secret1")
        assertTrue(LauncherHost.idleUntil { !login.uiStateFlow.value.isLoading && LauncherHost.startNext(first) != null || first.isFinishing })
        first.finish()

        val launcher = LauncherHost.start(LauncherHost.launcherIntent())
        assertTrue(LauncherHost.idleUntil { launcher.isFinishing })
        val main = LauncherHost.startNext(launcher)
        assertTrue(main is MainActivity)
        assertTrue(LauncherHost.idleUntil { LauncherHost.fragments(main!!).any { it is NowFragment && it.isResumed } })
        val tabs = main!!.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertEquals(R.id.action_now, tabs.selectedItemId)
    }

    private fun post(path: String, json: String) {
        val connection = URL(host.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertTrue(connection.responseCode in 200..299)
    }
}
