/*
 * Checks the purchase manager with the RevenueCat test setup. The tests expect a user whose id is
 * in TestPaidCustomers.ids to be subscribed, and any other user to be unpaid and eligible for a
 * trial.
 */
package com.garrebex.core.domain.payments

import android.app.Activity
import com.garrebex.core.domain.payments.PurchaseState.SubscriptionState
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.TestPaidCustomers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PurchaseManagerTest {
    /**
     * Built through the module's factory on the Robolectric application and configured once per
     * test instance; JUnit makes a new instance for each test.
     */
    private val purchaseManager = PurchaseManagerModule2_ProvidePurchaseManagerFactory
        .providePurchaseManager(PurchaseManagerModule2(), RuntimeEnvironment.getApplication())
        .apply { configure() }

    @After
    fun clearPaid() = TestPaidCustomers.ids.clear()

    @Test
    fun newUserIsUnpaidAndPurchaseEndsInBillingError() {
        purchaseManager.login("user-1", "Ann")
        // Every field except trial eligibility is expected at its default right after login.
        assertEquals(PurchaseState(isEligibleForFreeTrial = true), purchaseManager.purchaseState.value)
        assertFalse(purchaseManager.hasAccess())
        assertEquals(7, purchaseManager.getTrialsDaysCountForAnnualPackage())
        assertTrue(purchaseManager.isEligibleForFreeTrial())

        var error: PurchasesError? = null
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        purchaseManager.purchase(activity, purchaseManager.getCurrentOffering()!!.annual!!,
            onSuccess = { throw AssertionError("no purchase can succeed") },
            onError = { e, _ -> error = e })
        // error is read as soon as purchase returns, so the test requires onError to have run by
        // then; the !! fails if it has not.
        assertEquals(PurchasesErrorCode.StoreProblemError, error!!.code)

        var restored = false
        purchaseManager.restorePurchase(onSuccess = { restored = true }, onError = { throw AssertionError(it.message) })
        assertTrue(restored)
        // Restoring succeeds but grants no access, because no paid id was added.
        assertFalse(purchaseManager.hasAccess())
        assertEquals(SubscriptionState.NoSubscription, purchaseManager.purchaseState.value.subscriptionState)
    }

    @Test
    fun activeEntitlementGivesAccessAndEndsTrialEligibility() {
        // The id is added before login, so the login already finds the user paid.
        TestPaidCustomers.ids.add("user-2")
        purchaseManager.login("user-2", "Bo")
        val state = purchaseManager.purchaseState.value
        assertTrue(state.hasAccess)
        assertEquals(SubscriptionState.Active, state.subscriptionState)
        assertFalse(purchaseManager.isEligibleForFreeTrial())
        assertNotNull(purchaseManager.getAnnualProduct())
    }
}
