/*
 * Builds the styled terms text shown under a paywall offer. When the user is eligible for a trial
 * and a product is known, it joins a trial phrase, a bold price and billing period, and a
 * per-month price on a new line for periods other than one month. Otherwise it returns the fixed
 * no-trial text.
 */
package paywall

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import com.revenuecat.purchases.models.StoreProduct
import com.garrebex.core.R
import com.garrebex.core.domain.payments.getBillingPeriod
import com.garrebex.core.domain.payments.perMonthPrice

class PaywallTermsFormatter(
    private val context: Context,
) {

    private fun buildNoTrialTerms(): SpannedString {
        val result = SpannableStringBuilder()
        result.append(context.getString(R.string.paywall_terms_no_trial))
        return SpannedString(result)
    }

    fun buildTermsText(
        product: StoreProduct?,
        isEligibleForTrial: Boolean,
        trialDays: Int
    ): SpannedString = if (!isEligibleForTrial) {
        buildNoTrialTerms()
    } else if (product != null) {
        val result = SpannableStringBuilder()
        result.append(
            if (trialDays > 0) {
                // For trialDays 7 the day count is formatted into the trial phrase, which is then
                // wrapped by then_format.
                context.getString(R.string.then_format, context.getString(R.string.days_free_trial_format, trialDays))
            } else {
                context.getString(R.string.No_trial)
            }
        )

        // Price and billing period in bold
        val span = StyleSpan(Typeface.BOLD)
        // Marks where the bold price segment begins.
        var start = result.length
        result.append(
            " ${product.price.formatted} ${product.getBillingPeriod(context)} "
        )
        result.setSpan(span, start, result.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if (product.getBillingPeriod().months > 1) {
            result.append("")
        }
        // The per-month price goes on its own line only when the period is not one month.
        if (product.getBillingPeriod().toTotalMonths() != 1L) {
            result.append("\n(${product.perMonthPrice(context)})")
        }
        SpannedString(result)
    } else {
        buildNoTrialTerms()
    }

}
