/*
 * Fixed RevenueCat values, a subscription transaction and a matching entitlement. They are built
 * once, when PurchaseTestValues is first accessed, so every reader shares the same instances.
 */
package com.garrebex.core.domain.payments

import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.OwnershipType
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.PurchaseType
import com.revenuecat.purchases.models.StoreTransaction
import org.json.JSONObject
import testing.TestIdGenerator
import java.util.Date

object PurchaseTestValues {

    /**
     * The id comes from TestIdGenerator and the time from the clock at initialization, so both
     * stay constant for the life of the process.
     */
    val testValidPurchase = StoreTransaction(
        null,
        TestIdGenerator.nextId(),
        ProductType.SUBS,
        Date().time,
        "none",
        PurchaseState.PURCHASED,
        true,
        null,
        JSONObject(),
        null,
        null,
        PurchaseType.GOOGLE_PURCHASE,
        "Play"
    )

    /**
     * Both Date arguments hold the initialization time; PLAY_STORE and PURCHASED fit the Google
     * purchase above.
     */
    val testValidEntitlement = EntitlementInfo(
        "test",
        true,
        true,
        PeriodType.NORMAL,
        Date(),
        Date(),
        null,
        Store.PLAY_STORE,
        "TEST",
        true,
        null,
        null,
        OwnershipType.PURCHASED,
        JSONObject()
    )

}
