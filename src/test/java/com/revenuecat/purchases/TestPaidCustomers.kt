package com.revenuecat.purchases

/**
 * Test-only hook of the RevenueCat stand-in (see StandInStore): the user ids a test lists here are answered
 * as holding the "full_access" entitlement. It lives among the tests, so no app code can make a user paid.
 */
object TestPaidCustomers {
    val ids = mutableSetOf<String>()

    @JvmStatic
    fun paidUserIds(): Set<String> = ids
}
