package com.garrebex.androidapp.services

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.garrebex.androidapp.TiimoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import com.garrebex.StandInServerRule
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The application is created only when first read through RuntimeEnvironment, and classes in
 * stubs.host are loaded through Robolectric's instrumenting class loader.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = TiimoApplication::class, instrumentedPackages = ["stubs.host"])
class ForegroundServiceStartTest {
    @get:Rule
    val host = StandInServerRule()

    private val app get() = RuntimeEnvironment.getApplication() as TiimoApplication

    /**
     * Pops the next recorded start request, so each call sees only starts made since the previous
     * one; it returns null when there were none.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedService

    @Test
    fun theTimerServiceStartsOnlyWhileTheAppIsVisible() {
        // Cleared first so the outcome depends only on visibility, not on a flag another test may
        // have left set.
        ForeGroundNotificationService.setRunning(false)
        ActivityHelper.ensureForegroundService(app)
        // No ON_START has reached the app yet, so no start may be recorded.
        assertNull(started())

        // The application itself observes the process lifecycle here, and the event is handed to
        // it directly.
        app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        ActivityHelper.ensureForegroundService(app)
        // The recorded intent names the service class; the double-bang fails the test if nothing
        // was started.
        assertEquals(ForeGroundNotificationService::class.java.name, started()!!.component!!.className)
    }
}
