/*
 * Makes a fresh PaywallTermsFormatterFactory on every call and asks it for a formatter bound to
 * the given context; nothing is cached.
 */
package subscriptionoffer

import android.content.Context
import paywall.PaywallTermsFormatter
import paywall.PaywallTermsFormatterFactory

/**
 * Provides the paywall's terms formatter through PaywallTermsFormatterFactory.
 */
class PaywallTermsFormatterModule {
    fun providePaywallTermsFormatter(context: Context): PaywallTermsFormatter =
        PaywallTermsFormatterFactory().create(context)
}
