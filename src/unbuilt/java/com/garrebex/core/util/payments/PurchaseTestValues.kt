/*
 * Fixed Purchase and EntitlementInfo values for tests, built directly with an empty JSON purchase
 * and an entitlement whose dates are taken when the object initializes.
 */
package com.garrebex.core.util.payments

import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Store
import java.util.Date

object PurchaseTestValues {
    val testValidPurchase = Purchase("{}", "TEST")
    val testValidEntitlement = EntitlementInfo("test", true, true, PeriodType.NORMAL, Date(), Date(), null, Store.PLAY_STORE, "TEST", true, null, null)
}
