/*
 * Creates a PaywallTermsFormatter bound to the given context.
 */
package paywall

import android.content.Context

class PaywallTermsFormatterFactory {

    fun create(
        application: Context,
    ): PaywallTermsFormatter = PaywallTermsFormatter(
        context = application,
    )

}
