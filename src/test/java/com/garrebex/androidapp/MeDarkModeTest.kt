package com.garrebex.androidapp

import androidx.appcompat.app.AppCompatDelegate
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.LauncherHost
import ui.darkmode.DarkModeSelectDialog
import ui.me.showDarkModeDialog

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Its own sandbox, as the other program-start tests: one program start per process.
@Config(instrumentedPackages = ["sandbox.medarkmode"])
class MeDarkModeTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun theChosenModeIsAppliedAndAppliedAgainAtTheNextStart() {
        val (main, me) = MeTab.open(host)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        me.showDarkModeDialog()
        assertTrue(LauncherHost.idleUntil { main.supportFragmentManager.findFragmentByTag("DARK_MODE") != null })
        // What the sheet's "Light" button does. (The host's system mode is light, so no activity is
        // recreated: Robolectric cannot recreate the main screen.)
        (main.supportFragmentManager.findFragmentByTag("DARK_MODE") as DarkModeSelectDialog).selectMode(AppCompatDelegate.MODE_NIGHT_NO)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // and the Appearance row shows it
        assertEquals(main.getString(R.string.Light), me.meViewModel.profileUiStateFlow.value.currentAppearance)

        // A new process starts with the system's mode; the main screen applies the stored one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val launcher = LauncherHost.start(LauncherHost.launcherIntent())
        assertTrue(LauncherHost.idleUntil { launcher.isFinishing })
        assertTrue(LauncherHost.startNext(launcher) is MainActivity)
        assertTrue(LauncherHost.idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO })
    }
}
