/*
 * Turns Play Billing SkuDetails into subscription screen text and a per-month price. Known sku ids
 * map to fixed string resources, and other skus fall back to the store's own description or title.
 * Period-based helpers read subscriptionPeriod in ISO 8601 form.
 */
package com.garrebex.core.util.payments

import android.content.Context
import com.android.billingclient.api.SkuDetails
import com.garrebex.core.R
import rk.a_2

fun SkuDetails.descriptionText(ctx: Context): String {
	// The "1.year" and "1.year.nodiscount" skus share one description resource.
	return when (this.sku) {
		"1.year.14daystrial" -> ctx.getString(R.string.Special_offer_limited_time_14_day_free_trial_cance)
		"1.month.helpothers" -> ctx.getString(R.string.I_can_pay_more_to_support_you_14_days_free_trial)
		"1.month.covermyself" -> ctx.getString(R.string.I_want_to_try_it_for_a_month_14_day_free_trial_can)
		"1.year" -> ctx.getString(R.string.I_want_to_save_the_most_on_price_14_day_free_trial)
		"1.year.nodiscount" -> ctx.getString(R.string.I_want_to_save_the_most_on_price_14_day_free_trial)
		else -> this.description
	}
}

fun SkuDetails.getTitleText(ctx: Context): String {
	// For unknown skus, keeps the store title up to its first '('.
	return when (this.sku) {
		"1.year.14daystrial" -> ctx.getString(R.string.Annual_subscription)
		"1.month.helpothers" -> ctx.getString(R.string.Support_us)
		"1.month.covermyself" -> ctx.getString(R.string.Monthly_subscription)
		"1.year" -> ctx.getString(R.string.Annual_subscription)
		"1.year.nodiscount" -> ctx.getString(R.string.Annual_subscription)
		else -> this.title.substring(0, title.indexOf('('))
	}
}

fun SkuDetails.getPricePerPeriodString(context: Context): String {
	return when (this.sku) {
		"1.year.14daystrial" -> context.getString(R.string.Annual_price) + " $price"
		"1.month.helpothers" -> context.getString(R.string.Monthly_price) + " $price"
		"1.month.covermyself" -> context.getString(R.string.Monthly_price) + " $price"
		"1.year" -> context.getString(R.string.Annual_price) + " $price"
		else -> this.description
	}
}

fun SkuDetails.getBillingPeriod(context: Context): String {
	// Any period containing "M", such as "P1M" or "P3M", counts as monthly; every other period
	// reads as annual.
	return if (subscriptionPeriod.contains("M")) {
		context.getString(R.string.Billed_monthly)
	} else {
		context.getString(R.string.Billed_annually)
	}
}

fun Double.round(decimals: Int): Double {
	var multiplier = 1.0
	// Builds 10^decimals, so 3.14159.round(2) scales to 314.159, rounds to 314 and divides back to
	// 3.14.
	repeat(decimals) { multiplier *= 10 }
	return kotlin.math.round(this * multiplier) / multiplier
}

/**
 * Calculates how much the user would pay each month for a specific subscription
 */
fun SkuDetails.perMonthPriceMicros(): Long {
	try {
		val period = this.subscriptionPeriod
		if (period.length < 3) {
			throw IllegalArgumentException("This sku is not a subscription")
		}
		// "P1Y" has 'Y' at index 2, so the price is spread over 12 months.
		return if (period[2] == 'Y') {
			priceAmountMicros / 12
		} else {
			// Only one digit is read: for "P3M", 29_970_000 micros becomes 9_990_000 per month.
			val stringNum = period[1].toString()
			val num = stringNum.toInt()
			a_2.e("string num: $stringNum, num: $num")
			priceAmountMicros / num
		}
	} catch (e: IllegalArgumentException) {
		// A non-digit at index 1 throws NumberFormatException, a subclass of
		// IllegalArgumentException, so it lands here too and the method returns -1.
		a_2.c(e)
	}
	return -1
}
