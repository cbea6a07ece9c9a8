/*
 * Extension helpers turn a RevenueCat StoreProduct into paywall text: billing period labels,
 * titles, descriptions, free-trial length and a per-month price. Monthly and annual package types
 * get fixed string resources, while other types fall back to the product's own title or
 * description. The per-month price is built from the product's ISO period and its price in micros.
 */
package com.garrebex.core.domain.payments

import android.content.Context

import org.threeten.bp.Period as IsoPeriod

import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.StoreProduct
import com.garrebex.core.R

import java.text.NumberFormat
import java.util.Currency
import kotlin.math.round

/**
 * Scales by 10 to the power of decimals, rounds to the nearest whole number, then scales back;
 * e.g. 1.2345.round(1) gives 12.345, rounded to 12, then 1.2.
 */
fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}

fun StoreProduct.getBillingPeriod(context: Context): String {
    // Uses the full-price phase of the default offer so that a trial or intro phase does not set
    // the label; any unit other than month or year gives an empty string.
    val default = this.subscriptionOptions?.defaultOffer?.fullPricePhase?.billingPeriod
    return when (default?.unit) {
        Period.Unit.MONTH -> context.getString(R.string.per_month)
        Period.Unit.YEAR -> context.getString(R.string.per_year)
        else -> ""
    }
}

/**
 * This overload takes no Context and parses the product's ISO 8601 period string into a threeten
 * Period.
 */
fun StoreProduct.getBillingPeriod(): IsoPeriod = IsoPeriod.parse(period?.iso8601)

fun StoreProduct.descriptionText(ctx: Context, subscriptionType: PackageType): String {
    return when (subscriptionType) {
        PackageType.MONTHLY -> ctx.getString(R.string.Try_for_one_month_no_free_trial_Unlock_premium_fea)
        PackageType.ANNUAL -> ctx.getString(R.string._7_day_free_trial_Unlock_premium_features_Access_ne)
        else -> description
    }
}

fun StoreProduct.freeTrialDays(): Int {
    // Returns 0 when there is no free trial or any link in the chain is null.
    return subscriptionOptions?.freeTrial?.freePhase?.billingPeriod?.let { it.days() } ?: 0
}

fun StoreProduct.getTitleText(ctx: Context, subscriptionType: PackageType): String {
    return when (subscriptionType) {
        PackageType.MONTHLY -> ctx.getString(R.string.paywall_product_monthly_subscription)
        PackageType.ANNUAL -> ctx.getString(R.string.paywall_product_yearly_subscription)
        else -> this.title.substring(0, title.indexOf('('))
    }
}


fun StoreProduct.perMonthPrice(context: Context): String {
    // Only periods longer than one month show a figure; P1Y gives 12 total months, while a monthly
    // product returns an empty string.
    return if (getBillingPeriod().toTotalMonths() > 1) {
        "${NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(price.currencyCode)
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }.format(perMonthPriceMicros() / 1_000_000.0)} / ${context.getString(R.string.month)}"
    } else {
        ""
    }
}

fun StoreProduct.perMonthPriceMicros(): Long {
    return when (period?.unit) {
        Period.Unit.MONTH -> price.amountMicros
        // Integer division spreads the yearly price over 12 months; 59,990,000 micros becomes
        // 4,999,166, which is shown as 5.00 with two fraction digits.
        Period.Unit.YEAR -> price.amountMicros / 12
        else -> 0L
    }
}
