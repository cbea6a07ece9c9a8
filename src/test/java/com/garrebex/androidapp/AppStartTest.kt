package com.garrebex.androidapp

import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.authorization.AuthorizationActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.LauncherHost

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Its own sandbox (a package name nothing uses), as a device starts the app in a fresh process:
// Compose and the app keep static state that other tests in this JVM leave bound to their run.
@Config(instrumentedPackages = ["sandbox.appstart"])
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
}
