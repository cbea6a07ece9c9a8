/*
 * Inflates the two subscription offer layouts with data binding inside a Robolectric
 * ComponentActivity and checks what a SubscriptionOfferViewModel shows. offer builds the view
 * model from the user repository, the purchase manager, tracking and a terms formatter on
 * host.app. Each test sets AppTheme, binds the view model and a lifecycle owner, and then polls a
 * view. Every poll runs executePendingBindings before reading, so the view reflects the latest
 * view-model values. One test checks the subscribe button text and the package identifiers, and
 * the other checks a struck-through price.
 */
package com.garrebex.androidapp.ui.common.subscriptionoffer

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import android.graphics.Paint
import app.binding.SubscriptionOfferBinding
import app.binding.SubscriptionOfferFragmentBinding
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.repository.UserRepositoryModule
import com.garrebex.core.request.requests.auth.logout.LogoutRequestModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paywall.PaywallTermsFormatterFactory
import paywall.SubscriptionAdapter

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class SubscriptionOfferBindingsTest {
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    /**
     * Each call builds a new view model, so the two tests share no offer state.
     */
    private fun offer() = host.app.let { app ->
        SubscriptionOfferViewModel(
            UserRepositoryModule.provideUserRepository(
                LogoutRequestModule.provideLogoutRequest(app.authServices), app.userData, app.profileData, app.purchaseManager, app,
            ),
            app.purchaseManager, host.tracking, PaywallTermsFormatterFactory().create(app), app
        )
    }

    @Test
    fun optionsScreenListsTheOfferedPlansAndItsButtonOffersTheAnnualTrial() {
        val offer = offer()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The theme is set before inflation, because theme attributes in the layout are resolved
        // when it is inflated.
        screen.setTheme(R.style.AppTheme)
        // A null parent with attach set to false builds the view tree without adding it to the
        // activity.
        val binding = DataBindingUtil.inflate<SubscriptionOfferFragmentBinding>(
            LayoutInflater.from(screen), R.layout.fragment_subscription_offer_2, null, false
        )
        binding.setViewModel(offer)
        // The test supplies the plans adapter itself, and its click callback forwards the chosen
        // package to selectPackage.
        binding.plans = SubscriptionAdapter { offer.selectPackage(it) }
        // Without a lifecycle owner, LiveData used in binding expressions is not observed, so the
        // views would not update.
        binding.lifecycleOwner = screen

        val shown = host.await({
            binding.executePendingBindings()
            binding.subscribeButton.text.toString()
        }) { it == "7 days free trial" }
        assertEquals("7 days free trial", shown)
        // The backslash escapes Kotlin's string template, so the expected identifiers are the
        // literal strings $rc_monthly and $rc_annual, in that order.
        assertEquals(listOf("\$rc_monthly", "\$rc_annual"), binding.plans!!.data.map { it.identifier })
    }

    @Test
    fun timelineScreenStrikesThroughWhatAYearOfTheMonthlyPlanCosts() {
        val offer = offer()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        screen.setTheme(R.style.AppTheme)
        val binding = DataBindingUtil.inflate<SubscriptionOfferBinding>(
            LayoutInflater.from(screen), R.layout.fragment_subscription_offer_1, null, false
        )
        binding.setViewModel(offer)
        // The timeline layout takes a fragment handler variable, which the test fills with a fresh
        // TestimonialsAdapter.
        binding.setFragmentHandler(SubscriptionOfferTimeLineFragment.TestimonialsAdapter())
        binding.lifecycleOwner = screen

        val original = host.await({
            binding.executePendingBindings()
            binding.priceView.text.toString()
        }) { it.isNotEmpty() }
        // The assertion pins the exact formatted text, including the currency sign and two
        // decimals.
        assertEquals("€119.88", original)
        // Masking with STRIKE_THRU_TEXT_FLAG tests only that bit, so other paint flags on the view
        // do not affect the result.
        assertTrue(binding.priceView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
    }
}
