/*
 * Checks SubscriptionOfferViewModel when it is opened for a locked feature. After confirming the
 * user lacks CustomRepetition, the view model is built with that featureType. The test then awaits
 * the trial eligibility, the packages, the selected index and the call-to-action text. Finally it
 * restores purchases and expects an error event with a fixed message, since the user has no
 * purchase.
 */
package com.garrebex.androidapp.ui.common.subscriptionoffer

import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.repository.UserRepositoryModule
import com.garrebex.core.request.requests.auth.logout.LogoutRequestModule
import com.garrebex.core.util.livedata.SubscriptionOfferEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paywall.PaywallTermsFormatterFactory
import paywall.TrialEligibility

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class SubscriptionOfferViewModelTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun lockedFeatureOffersTheAnnualTrialAndAnUnpaidRestoreFindsNothing() = runBlocking {
        val app = host.app
        // This guards the premise: the offer is only tested for a feature the user cannot use yet.
        assertFalse(app.configuration.hasAccessToFeature(FeatureTypeId.CustomRepetition))

        val offer = SubscriptionOfferViewModel(
            UserRepositoryModule.provideUserRepository(
                LogoutRequestModule.provideLogoutRequest(app.authServices), app.userData, app.profileData, app.purchaseManager, app,
            ),
            app.purchaseManager, host.tracking, PaywallTermsFormatterFactory().create(app), app
        ).apply { featureType = FeatureTypeId.CustomRepetition }
        // Empty observers keep these LiveData active, so they compute the values the polls read.
        offer.trialEligibility.observeForever {}
        offer.ctaText.observeForever {}

        assertEquals(TrialEligibility.ELIGIBLE, host.await({ offer.trialEligibility.value }) { it != TrialEligibility.LOADING })
        val packages = host.await({ offer.packages.value.orEmpty() }) { it.isNotEmpty() }
        // indexOfFirst returns -1 if no $rc_annual package is offered, and then the wait below can
        // never match. With the monthly package first, the index is 1.
        val annual = packages.indexOfFirst { it.identifier == "\$rc_annual" }
        assertEquals(annual, host.await({ offer.selectedIndex.value }) { it == annual })
        // Only the start of the text is checked, so anything the formatter appends after it is
        // free to change.
        assertEquals(true, offer.ctaText.value.toString().startsWith("then 7 days free trial"))

        offer.restorePurchases()
        val event = host.await({ offer.events.value?.peekContent() }) { it != null }
        // The cast fails if the event is not SubscriptionOfferEvent.Error, and the message must
        // match exactly.
        assertEquals("did not find play sub", (event as SubscriptionOfferEvent.Error).message)
    }
}
