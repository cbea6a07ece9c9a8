package com.garrebex.androidapp

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.authorization.login.LoginViewModel
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.androidapp.ui.me.MeFragment
import org.junit.Assert.assertTrue
import stubs.host.LauncherHost

/**
 * The Me tab as a user reaches it: Ada signed up on the stand-in server, logged
 * in on the program's login screen, the program started again onto the main screen and its Me tab
 * selected, its MeViewModel done loading. Call once per sandbox (one program start per process).
 */
object MeTab {
    fun open(host: StandInServerRule): Pair<MainActivity, MeFragment> = me(main(host), "ada@example.org")

    /** Ada logged in and the program started again onto its main screen (no tab chosen). */
    fun main(host: StandInServerRule): MainActivity {
        host.postJson("/api/users/tiimo", """{"firstName":"Ada","email":"ada@example.org","password":"secret1","profileName":"Ada","platform":"Android","language":"en"}""")
        val first = LauncherHost.start(LauncherHost.launcherIntent()) as ComponentActivity
        val login = ViewModelProvider(first)[LoginViewModel::class.java]
        login.login("ada@example.org", "secret1")
        assertTrue(LauncherHost.idleUntil { login.uiStateFlow.value.run { username == "ada@example.org" && !isLoading } })
        first.finish()
        return restartMain()
    }

    /** The program started again onto the main screen, its Me tab selected and done loading, showing [email]. */
    fun restart(email: String): Pair<MainActivity, MeFragment> = me(restartMain(), email)

    private fun restartMain(): MainActivity {
        val launcher = LauncherHost.start(LauncherHost.launcherIntent())
        assertTrue(LauncherHost.idleUntil { launcher.isFinishing })
        val main: Activity? = LauncherHost.startNext(launcher)
        assertTrue(main is MainActivity)
        return main as MainActivity
    }

    private fun me(main: MainActivity, email: String): Pair<MainActivity, MeFragment> {
        LauncherHost.bottomNavigation(main)!!.selectedItemId = R.id.action_me
        var me: MeFragment? = null
        assertTrue(LauncherHost.idleUntil { me = LauncherHost.fragments(main).filterIsInstance<MeFragment>().firstOrNull { it.isResumed }; me != null })
        assertTrue(LauncherHost.idleUntil { me!!.meViewModel.profileUiStateFlow.value.email == email })
        return main to me!!
    }
}
