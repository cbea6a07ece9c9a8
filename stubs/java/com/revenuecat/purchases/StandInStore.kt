// Part of the RevenueCat stand-in: the store behind it. It sells two subscriptions (monthly, and annual with a
// 7-day free trial) and never takes payment, so every customer stays unpaid. A test alone can grant the
// "full_access" entitlement: when the test class path holds PAID_HOOK (a class with a static
// `paidUserIds(): Set<String>`), the user ids it names are answered as paid. App code cannot reach that class.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.SubscriptionOptions

internal object StandInStore {
    private const val PAID_HOOK = "com.revenuecat.purchases.TestPaidCustomers"

    private class Product(
        override val id: String,
        override val title: String,
        override val description: String,
        override val price: Price,
        override val period: Period,
        trial: Period?,
    ) : StoreProduct {
        override val subscriptionOptions = SubscriptionOptions(
            listOfNotNull(
                SubscriptionOption("base", listOf(PricingPhase(period, price))),
                trial?.let {
                    SubscriptionOption("trial", listOf(PricingPhase(it, Price("Free", 0, price.currencyCode)), PricingPhase(period, price)))
                },
            )
        )
    }

    private val monthly = Product(
        "premium_monthly:monthly", "Premium monthly (Day planner)", "Premium features, billed monthly",
        Price("€9.99", 9_990_000, "EUR"), Period(1, Period.Unit.MONTH, "P1M"), null,
    )
    private val annual = Product(
        "premium_annual:annual", "Premium annual (Day planner)", "Premium features, billed yearly",
        Price("€59.99", 59_990_000, "EUR"), Period(1, Period.Unit.YEAR, "P1Y"), Period(1, Period.Unit.WEEK, "P1W"),
    )

    fun offerings(): Offerings {
        val offering = Offering(
            "default", "Standard offering",
            listOf(
                Package("\$rc_monthly", PackageType.MONTHLY, monthly, "default"),
                Package("\$rc_annual", PackageType.ANNUAL, annual, "default"),
            ),
        )
        return Offerings(offering, mapOf(offering.identifier to offering))
    }

    private fun paidUserIds(): Set<String> = try {
        @Suppress("UNCHECKED_CAST")
        Class.forName(PAID_HOOK).getMethod("paidUserIds").invoke(null) as Set<String>
    } catch (e: ClassNotFoundException) {
        emptySet()
    }

    fun customerInfo(appUserID: String): CustomerInfo {
        val paid = appUserID in paidUserIds()
        val entitlements = if (paid) {
            mapOf(
                "full_access" to EntitlementInfo(
                    "full_access", true, PeriodType.NORMAL,
                    java.util.Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000), null, annual.id,
                )
            )
        } else {
            emptyMap()
        }
        return CustomerInfo(EntitlementInfos(entitlements), if (paid) setOf(annual.id) else emptySet(), appUserID)
    }

    /** No payment can be taken here: a purchase never yields a transaction. */
    @Suppress("UNUSED_PARAMETER")
    fun purchase(appUserID: String, pack: Package): StoreTransaction? = null
}
