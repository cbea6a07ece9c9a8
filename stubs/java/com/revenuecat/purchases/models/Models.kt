// Stand-in for RevenueCat's store models (see com.revenuecat.purchases.Purchases stand-in): only the members
// the app reads.
package com.revenuecat.purchases.models

import org.json.JSONObject

data class Period(val value: Int, val unit: Unit, val iso8601: String) {
    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }
}

data class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

data class PricingPhase(val billingPeriod: Period, val price: Price)

data class SubscriptionOption(val id: String, val pricingPhases: List<PricingPhase>) {
    val fullPricePhase: PricingPhase? get() = pricingPhases.lastOrNull { it.price.amountMicros > 0 }
    val freePhase: PricingPhase? get() = pricingPhases.dropLast(1).firstOrNull { it.price.amountMicros == 0L }
    val isBasePlan: Boolean get() = pricingPhases.size == 1
}

class SubscriptionOptions(private val options: List<SubscriptionOption>) : List<SubscriptionOption> by options {
    val basePlan: SubscriptionOption? get() = options.firstOrNull { it.isBasePlan }
    val freeTrial: SubscriptionOption? get() = options.firstOrNull { it.freePhase != null }
    val defaultOffer: SubscriptionOption? get() = freeTrial ?: basePlan
}

interface StoreProduct {
    val id: String
    val title: String
    val description: String
    val price: Price
    val period: Period?
    val subscriptionOptions: SubscriptionOptions?
}

class StoreTransaction(
    val orderId: String?,
    val productIds: List<String>,
    val purchaseTime: Long,
    val purchaseToken: String,
    val originalJson: JSONObject,
    val signature: String?,
)
