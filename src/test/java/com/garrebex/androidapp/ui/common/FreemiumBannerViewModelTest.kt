/*
 * Checks the freemium banner for a user with no purchase. A purchase manager is built, configured
 * and given a logged-in user, and the test waits until an offering is current. Only then is
 * FreemiumBannerViewModel created and its state awaited for the trial and savings texts.
 * LauncherHost.idleUntil does the waiting, and its result is asserted, so a timeout fails the test
 * instead of passing silently.
 */
package com.garrebex.androidapp.ui.common

import com.garrebex.StandInServerRule
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.core.domain.payments.PurchaseManagerModule2
import com.garrebex.core.repository.RecordingTracking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.host.LauncherHost

@RunWith(RobolectricTestRunner::class)
@Config(application = TiimoApplication::class, instrumentedPackages = ["stubs.host"])
class FreemiumBannerViewModelTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun unpaidUserSeesTheAnnualTrialAndItsSavingOverTheMonthlyPlan() {
        // The cast holds because @Config sets TiimoApplication as the application.
        val app = RuntimeEnvironment.getApplication() as TiimoApplication
        // Offerings are fetched when the signed-in user is handed to the purchase manager, as UserRepository does.
        val purchases = PurchaseManagerModule2().providePurchaseManager(app).apply { configure(); login("user-1", "Ada") }
        // The banner is built only after this wait succeeds, so it starts with a current offering
        // already present.
        assertTrue(LauncherHost.idleUntil { purchases.offerings.value.current != null })

        val banner = FreemiumBannerViewModel(app, purchases, RecordingTracking())
        assertTrue(LauncherHost.idleUntil { banner.state.value.trialText.isNotEmpty() })
        val state = banner.state.value
        assertTrue(state.shouldShow)
        assertTrue(state.showTrialEligibility)
        assertEquals("Try the full experience 7 days for free", state.trialText)
        // Both texts are compared word for word, so a change to the strings or to the offered
        // prices fails here.
        assertEquals("Save 49% on annual plan", state.savingsPercentageText)
    }
}
