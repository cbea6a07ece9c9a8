// Stand-in for RevenueCat's Purchases SDK (com.revenuecat.purchases:purchases), which needs Google Play and
// RevenueCat's servers. Only the members the app calls. It answers unpaid: the customer has no active
// entitlement and no purchased product, a purchase ends in a store (billing) error, and a restore finds
// nothing. Nothing in the app can make it paid; only a test can, through the test-only class named in
// StandInStore.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

class Purchases private constructor(private val configuration: PurchasesConfiguration) {

    private var appUserID: String = "\$RCAnonymousID:" + java.util.UUID.randomUUID().toString().replace("-", "")

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            value?.onReceived(StandInStore.customerInfo(appUserID))
        }

    fun getOfferings(listener: ReceiveOfferingsCallback) {
        listener.onReceived(StandInStore.offerings())
    }

    /**
     * Does nothing here, whereas the SDK sends the device's store purchases on to RevenueCat.
     */
    fun syncPurchases() {}

    /**
     * The name is dropped here, whereas the SDK stores it as the customer's display-name
     * attribute.
     */
    fun setDisplayName(displayName: String?) {}

    fun logIn(newAppUserID: String, onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo, Boolean) -> Unit) {
        // Here created is true whenever the id differs from the current one, and onError is never
        // called, whereas the SDK reports whether its backend made a new customer.
        val created = newAppUserID != appUserID
        appUserID = newAppUserID
        onSuccess(StandInStore.customerInfo(appUserID), created)
    }

    fun logOut() {
        // Always switches to a fresh anonymous id here, whereas the SDK answers with an error when
        // the current user is already anonymous.
        appUserID = "\$RCAnonymousID:" + java.util.UUID.randomUUID().toString().replace("-", "")
    }

    fun purchase(
        purchaseParams: PurchaseParams,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (com.revenuecat.purchases.models.StoreTransaction?, CustomerInfo) -> Unit,
    ) {
        val transaction = StandInStore.purchase(appUserID, purchaseParams.packageToPurchase)
        if (transaction == null) {
            onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "Billing is unavailable."), false)
        } else {
            onSuccess(transaction, StandInStore.customerInfo(appUserID))
        }
    }

    fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        onSuccess(StandInStore.customerInfo(appUserID))
    }

    companion object {
        /**
         * Only stored here, since nothing in this stub reads it, whereas the SDK filters its own
         * log output by this level.
         */
        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance
                ?: throw UninitializedPropertyAccessException("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}

fun Purchases.logInWith(
    appUserID: String,
    onError: (PurchasesError) -> Unit,
    onSuccess: (customerInfo: CustomerInfo, created: Boolean) -> Unit,
) = logIn(appUserID, onError, onSuccess)

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (purchase: com.revenuecat.purchases.models.StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
) = purchase(purchaseParams, onError, onSuccess)

fun Purchases.restorePurchasesWith(
    onError: (error: PurchasesError) -> Unit,
    onSuccess: (customerInfo: CustomerInfo) -> Unit,
) = restorePurchases(onError, onSuccess)

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

class PurchasesConfiguration(val context: android.content.Context, val apiKey: String) {
    class Builder(private val context: android.content.Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

class PurchaseParams(val activity: android.app.Activity, val packageToPurchase: Package) {
    class Builder(private val activity: android.app.Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(activity, packageToPurchase)
    }
}

enum class PurchasesErrorCode(val description: String) {
    UnknownError("Unknown error."),
    PurchaseCancelledError("Purchase was cancelled."),
    StoreProblemError("There was a problem with the store."),
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
    NetworkError("Error performing request."),
}

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String = code.description

    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}

enum class PeriodType { NORMAL, INTRO, TRIAL }

enum class PackageType(val identifier: String?) {
    UNKNOWN(null), CUSTOM(null), LIFETIME("\$rc_lifetime"), ANNUAL("\$rc_annual"), SIX_MONTH("\$rc_six_month"),
    THREE_MONTH("\$rc_three_month"), TWO_MONTH("\$rc_two_month"), MONTHLY("\$rc_monthly"), WEEKLY("\$rc_weekly"),
}

data class Package(
    val identifier: String,
    val packageType: PackageType,
    val product: com.revenuecat.purchases.models.StoreProduct,
    val offering: String,
)

data class Offering(
    val identifier: String,
    val serverDescription: String,
    val availablePackages: List<Package>,
) {
    val annual: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.ANNUAL }
    val monthly: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.MONTHLY }
}

data class Offerings(val current: Offering?, val all: Map<String, Offering>)

data class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val periodType: PeriodType,
    val expirationDate: java.util.Date?,
    val unsubscribeDetectedAt: java.util.Date?,
    val productIdentifier: String,
)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
    operator fun get(s: String): EntitlementInfo? = all[s]
}

class CustomerInfo(
    val entitlements: EntitlementInfos,
    val allPurchasedProductIds: Set<String>,
    val originalAppUserId: String,
)
