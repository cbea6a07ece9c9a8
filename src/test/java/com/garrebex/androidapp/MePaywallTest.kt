package com.garrebex.androidapp

import android.view.View
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.common.subscriptionoffer.SubscriptionOfferTimeLineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.host.LauncherHost
import ui.me.showCalendarIntegration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Its own sandbox, as the other program-start tests: one program start per process.
@Config(instrumentedPackages = ["sandbox.mepaywall"])
class MePaywallTest {
    @get:Rule
    val host = StandInServerRule()

    @Test
    fun aLockedFeatureOpensThePaywallWithTheStorePlans() {
        val (main, me) = MeTab.open(host)
        // What the locked "Import calendars" row does: the unpaid user gets the paywall, whose
        // testimonial pager and plan texts are laid out (its pages must fill the pager).
        me.showCalendarIntegration()
        var texts = emptyList<String>()
        var paywall: View? = null
        assertTrue(LauncherHost.idleUntil {
            paywall = LauncherHost.fragments(main).filterIsInstance<SubscriptionOfferTimeLineFragment>().firstOrNull { it.isResumed }?.view
            texts = paywall?.let { LauncherHost.texts(it) }.orEmpty()
            texts.any { "€59.99" in it }
        })
        assertTrue(texts.toString(), "Restore purchases" in texts)
        assertEquals(emptyList<String>(), LauncherHost.blankButtons(paywall!!.rootView))
    }
}
