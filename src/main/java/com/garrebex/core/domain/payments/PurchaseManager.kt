/*
 * Wraps the shared RevenueCat Purchases instance and publishes purchase status and offerings as
 * state flows. configure must run first: it sets up the SDK and registers this object as the
 * customer-info listener. login then syncs purchases, sets the display name, identifies the user
 * and fetches offerings. Customer info from login, the listener, purchase and restore all goes
 * through updateState, which rebuilds PurchaseState from the ENTITLEMENT_ID entitlement. Errors
 * from the offerings fetch and login are recorded in Crashlytics and thrown, while purchase and
 * restore errors go to the caller's callbacks.
 */
package com.garrebex.core.domain.payments

import android.app.Activity
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import com.garrebex.core.R
import com.garrebex.core.domain.payments.PurchaseState.SubscriptionState
import java.util.Date
import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PurchaseManager(private val context: Context) : UpdatedCustomerInfoListener {
    /**
     * Holds the default PurchaseState() until the first customer info arrives.
     */
    private var _purchaseState = MutableStateFlow(PurchaseState())
    val purchaseState: StateFlow<PurchaseState> = _purchaseState

    /**
     * Starts with no current offering, so the helpers that read the current offering return null
     * or 0 until offerings are received.
     */
    private var _offerings = MutableStateFlow(Offerings(null, emptyMap()))
    val offerings: StateFlow<Offerings> = _offerings

    private fun fetchOfferings() {
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onError(error: PurchasesError) = handleError(error)
            override fun onReceived(offerings: Offerings) = onOfferingsReceived(offerings)
        })
    }

    /**
     * Records the exception in Crashlytics before throwing it, so every error that reaches here is
     * logged even if the throw is not caught.
     */
    private fun handleError(error: PurchasesError) {
        val exception = when (error.code) {
            // Gives not-allowed purchases their own exception type so they can be told apart.
            // Every other code becomes a plain Exception with the error message.
            PurchasesErrorCode.PurchaseNotAllowedError -> PurchaseNotAllowedException(error.message)
            else -> error.toKotlinException()
        }

        FirebaseCrashlytics.getInstance().recordException(exception)
        throw exception
    }

    private fun onOfferingsReceived(offerings: Offerings) {
        _offerings.value = offerings
    }

    private fun performLogin(userId: String) {
        Purchases.sharedInstance.logInWith(
            appUserID = userId,
            onError = ::handleError,
            onSuccess = { customerInfo, _ ->
                Timber.i("identified ${customerInfo.originalAppUserId}")
                updateState(customerInfo)
            }
        )
    }

    private fun updateState(customerInfo: CustomerInfo) {
        val entitlement = customerInfo.entitlements[ENTITLEMENT_ID]

        // A missing entitlement counts as no access.
        val hasAccess = entitlement?.isActive == true
        val isInTrial = entitlement?.periodType == PeriodType.TRIAL
        // The user is eligible only if they have never bought any product.
        val isEligibleForFreeTrial = customerInfo.allPurchasedProductIds.isEmpty()

        val expirationDate = entitlement?.expirationDate
        // A null expiration date counts as not expired.
        val isExpired = expirationDate?.before(Date()) == true

        // The order of these cases decides the result. A detected unsubscribe wins over both
        // expiry and access, so a cancelled entitlement that is still active reports Cancelled
        // while hasAccess stays true.
        val subscriptionState = when {
            entitlement?.unsubscribeDetectedAt != null -> SubscriptionState.Cancelled
            isExpired -> SubscriptionState.Expired
            hasAccess -> SubscriptionState.Active
            else -> SubscriptionState.NoSubscription
        }

        _purchaseState.value =
            PurchaseState(hasAccess, isInTrial, isEligibleForFreeTrial, subscriptionState)
    }

    /**
     * The SDK must be configured before any other method here touches Purchases.sharedInstance.
     */
    fun configure() {
        Purchases.logLevel = LogLevel.DEBUG
        val revenueCatApiKey = context.getString(R.string.revenuecat_api_key)
        val configuration = PurchasesConfiguration.Builder(context, revenueCatApiKey).build()
        Purchases.configure(configuration)
        // Sends customer-info updates pushed by the SDK to onReceived, which keeps purchaseState
        // current.
        Purchases.sharedInstance.updatedCustomerInfoListener = this
    }

    fun login(userId: String, displayName: String) {
        Purchases.sharedInstance.syncPurchases()
        Purchases.sharedInstance.setDisplayName(displayName)
        // Login and the offerings fetch are started one after the other. Each reports through its
        // own callback.
        performLogin(userId)
        fetchOfferings()
    }

    /**
     * purchaseState is not reset here. It keeps its last value until new customer info arrives.
     */
    fun logout() {
        Purchases.sharedInstance.logOut()
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        updateState(customerInfo)
    }

    /**
     * The new state is stored before onSuccess runs, so a caller reading purchaseState inside the
     * callback sees the purchase. Errors, including the userCancelled flag, are passed on
     * unchanged.
     */
    fun purchase(
        activity: Activity,
        packageToPurchase: Package,
        onSuccess: (transaction: StoreTransaction?) -> Unit,
        onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    ) {
        Purchases.sharedInstance.purchaseWith(
            purchaseParams = PurchaseParams.Builder(activity, packageToPurchase).build(),
            onError = onError,
            onSuccess = { transaction, customerInfo ->
                updateState(customerInfo)
                onSuccess(transaction)
            },
        )
    }

    /**
     * As with purchase, the state is updated before the caller's onSuccess receives the restored
     * customer info.
     */
    fun restorePurchase(
        onSuccess: (customerInfo: CustomerInfo) -> Unit,
        onError: (PurchasesError) -> Unit,
    ) {
        Purchases.sharedInstance.restorePurchasesWith(
            onError = onError,
            onSuccess = { customerInfo ->
                updateState(customerInfo)
                onSuccess(customerInfo)
            },
        )
    }
}
