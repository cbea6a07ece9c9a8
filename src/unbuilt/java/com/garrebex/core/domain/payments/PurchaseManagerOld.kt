/*
 * Manages subscription state through the RevenueCat SDK, which it configures with an API key from
 * resources and an optional app user ID. It registers itself as the customer-info listener, so
 * entitlement changes reach the subscription LiveData. Each suspending method wraps an SDK
 * callback API in suspendCoroutine and resumes with either a result or an exception built from the
 * purchase error. The methods share two override flags, a cached subscription flag and
 * preferenceWrapper.isEligibleForTrial, which purchase, restore, login and subscription checks set
 * to false once entitlements exist. The SDK is configured anonymously the first time it is used,
 * unless setUserInfo or getOfferings configures it first.
 */
package com.garrebex.core.domain.payments

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.logOutWith
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import com.garrebex.core.R
import com.garrebex.core.domain.PreferenceWrapper
import js.a_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PurchaseManagerOld(
    private val context: Context,
    private val preferenceWrapper: PreferenceWrapper
) : UpdatedCustomerInfoListener {

    /**
     * Starts at false and is updated from configure, onReceived and overrideSubscriptionStatus.
     */
    private val _hasSubscriptionLiveData = MutableLiveData<Boolean>(false)
    val hasSubscriptionLiveData: LiveData<Boolean> = _hasSubscriptionLiveData

    /**
     * Each call rebuilds the SDK singleton; a null userId leaves the app user ID to the SDK.
     */
    private fun configure(userId: String? = null) {
        val apiKey = context.getString(R.string.revenuecat_api_key)
        val configuration = PurchasesConfiguration.Builder(context, apiKey)
        userId?.let { id -> configuration.appUserID(id) }
        Purchases.configure(configuration.build())

        // Seeds the LiveData once from current customer info: any active entitlement counts as
        // subscribed.
        Purchases.sharedInstance.getCustomerInfoWith { customerInfo ->
            _hasSubscriptionLiveData.n(customerInfo.entitlements.active.isNotEmpty())
        }

        // Registered after configure so the listener is attached to the instance just built, and
        // later changes arrive in onReceived.
        Purchases.sharedInstance.updatedCustomerInfoListener = this
    }

    /**
     * Configures anonymously only when nothing has configured the SDK yet, so the methods below
     * need no prior setup call.
     */
    private val sharedInstance: Purchases
        get() {
            if (!Purchases.isConfigured) configure()
            return Purchases.sharedInstance
        }

    // region Offerings

    suspend fun getOfferings(): TiimoOfferings = suspendCoroutine { continuation ->
        configure()
        // PurchaseNotAllowedError becomes PurchaseNotAllowedException and every other code goes
        // through toKotlinException. On success, a missing current offering throws
        // PurchaseFetchException from inside the callback.
        sharedInstance.getOfferingsWith(
            { error ->
                val exception = when (error.code) {
                    PurchasesErrorCode.PurchaseNotAllowedError -> {
                        PurchaseNotAllowedException(error.message)
                    }

                    else -> {
                        error.toKotlinException()
                    }
                }
                continuation.resumeWithException(exception)
            },
            { offerings ->
                // translate revenuecat object to tiimo offering object
                val current = offerings.current ?: throw PurchaseFetchException()
                continuation.resume(TiimoOfferings(current))
            }
        )
    }

    // endregion

    // region get customer info

    /**
     * Checks if the user is eligible for a free trial.
     */
    private var hasOverriddenFreeTrialEligible = false
    /**
     * Once overrideFreeTrialEligible runs, isEligibleForFreeTrial returns this value and skips
     * both the preference and the SDK.
     */
    private var isEligibleForFreeTrialOverride = false

    fun overrideFreeTrialEligible(isEligible: Boolean) {
        hasOverriddenFreeTrialEligible = true
        isEligibleForFreeTrialOverride = isEligible
    }

    /**
     * Precedence: the override first, then a stored false preference, then a customer-info query.
     */
    suspend fun isEligibleForFreeTrial(): Boolean {
        if (hasOverriddenFreeTrialEligible) {
            return isEligibleForFreeTrialOverride
        }

        // When the preference is false, this returns false without a network call.
        if (preferenceWrapper.isEligibleForTrial.not()) {
            return preferenceWrapper.isEligibleForTrial
        }

        // A user is eligible only with no entitlements at all, active or expired; an expired
        // subscription leaves entitlements.all non-empty, giving false.
        return suspendCoroutine { continuation ->

            sharedInstance.getCustomerInfoWith(
                { purchaseError ->
                    a_2.a.c(purchaseError.toKotlinException())
                    // Same error mapping as getOfferings, applied after the error is passed to
                    // a_2.a.c.
                    val exception = when (purchaseError.code) {
                        PurchasesErrorCode.PurchaseNotAllowedError -> {
                            PurchaseNotAllowedException(purchaseError.message)
                        }

                        else -> {
                            purchaseError.toKotlinException()
                        }
                    }
                    continuation.resumeWithException(exception)
                },
                { purchaserInfo ->
                    continuation.resume(purchaserInfo.entitlements.all.isEmpty())
                }
            )
        }
    }

    /**
     * Checks if the subscription is in trial or not
     * @return true if is in trial else return false
     */
    suspend fun isInTrial(): Boolean = suspendCoroutine { continuation ->
        sharedInstance.getCustomerInfoWith(
            { purchaseError ->
                continuation.resumeWithException(purchaseError.toKotlinException())
            },
            { purchaserInfo ->
                val isInTrial = purchaserInfo.entitlements.active.values.any { entitlementInfo ->
                    entitlementInfo.periodType == PeriodType.TRIAL ||
                            entitlementInfo.periodType == PeriodType.INTRO
                }
                // True when any active entitlement is in a TRIAL or INTRO period; no active
                // entitlements gives false.
                continuation.resume(isInTrial)
            })
    }

    /**
     * Checks if the user has an active subscription.
     * @return true if the user has an active subscription else return false
     */
    private var _hasSubscription = false
    /**
     * When set, isSubscribed returns _hasSubscription unconditionally; _hasSubscription is also
     * written by restorePurchase.
     */
    private var hasOverriddenStatus = false

    /**
     * Also pushes the value to the LiveData, so observers see the override immediately.
     */
    fun overrideSubscriptionStatus(hasSubscription: Boolean) {
        hasOverriddenStatus = true
        _hasSubscription = hasSubscription
        _hasSubscriptionLiveData.n(hasSubscription)
    }

    /**
     * A cached true returns at once, while false falls through to a fresh query whose result is
     * not stored back into _hasSubscription.
     */
    suspend fun isSubscribed(): Boolean {
        if (hasOverriddenStatus) {
            return _hasSubscription
        }

        if (_hasSubscription) {
            return true
        }

        // Only a success callback is passed here, so errors from the SDK are not mapped the way
        // the other methods map them.
        return suspendCoroutine { continuation ->
            sharedInstance.getCustomerInfoWith { purchaserInfo ->
                if (purchaserInfo.entitlements.all.isNotEmpty())
                    // Inside this branch entitlements.all is non-empty, so this assignment always
                    // stores false.
                    preferenceWrapper.isEligibleForTrial = purchaserInfo.entitlements.all.isEmpty()

                // Only active entitlements count as subscribed; past ones end trial eligibility
                // above but return false here.
                continuation.resume(purchaserInfo.entitlements.active.isNotEmpty())
            }
        }
    }

    /**
     * Updates data in realtime.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        // Invoked by the SDK because configure registered this object as its listener.
        _hasSubscriptionLiveData.n(customerInfo.entitlements.active.isNotEmpty())
    }

    // endregion

    // region performing actions

    suspend fun purchaseSubscription(
        activity: Activity,
        packageToBuy: com.revenuecat.purchases.Package
    ): StoreTransaction {
        // A successful purchase marks the user as no longer trial-eligible before resuming with
        // the transaction.
        return suspendCoroutine { continuation ->

            sharedInstance.purchasePackageWith(
                activity,
                packageToBuy,
                { purchaseError, _ ->
                    val exception = purchaseError.toKotlinException()
                    continuation.resumeWithException(exception)
                },
                { storeTransaction, _ ->
                    preferenceWrapper.isEligibleForTrial = false
                    continuation.resume(storeTransaction)
                })
        }
    }

    /**
     * An anonymous user has no identity to log out of, so this resumes at once without an SDK
     * call.
     */
    suspend fun removeUserInfo() = suspendCoroutine<Unit> { continuation ->
        if (sharedInstance.isAnonymous) {
            continuation.resume(Unit)
        } else {
            sharedInstance.logOutWith(
                { purchaseError ->
                    continuation.resumeWithException(purchaseError.toKotlinException())
                },
                {
                    continuation.resume(Unit)
                }
            )
        }
    }

    /**
     * Decides from activeSubscriptions rather than entitlements and caches the outcome in
     * _hasSubscription. For example, one active subscription makes later isSubscribed calls return
     * true without a query.
     */
    suspend fun restorePurchase(): Boolean = suspendCoroutine { continuation ->

        sharedInstance.restorePurchasesWith(
            { error ->
                continuation.resumeWithException(error.toKotlinException())
            },
            { purchaserInfo ->
                val firstActive = purchaserInfo.activeSubscriptions.firstOrNull()
                _hasSubscription = firstActive != null
                if (_hasSubscription) {
                    preferenceWrapper.isEligibleForTrial = false
                }
                continuation.resume(_hasSubscription)
            }
        )
    }

    /**
     * Logs the user in to RevenueCat and restores their purchases.
     */
    suspend fun setUserInfo(userId: String?, displayName: String?): CustomerInfo {
        // Reconfiguring with userId first means sharedInstance will not fall back to anonymous
        // configuration.
        configure(userId)
        sharedInstance.setDisplayName(displayName)

        return suspendCoroutine { continuation ->

            sharedInstance.logInWith(
                userId,
                { no ->
                    val exception = when (no.code) {
                        PurchasesErrorCode.PurchaseNotAllowedError -> {
                            PurchaseNotAllowedException(no.message)
                        }

                        else -> {
                            no.toKotlinException()
                        }
                    }

                    // The mapped exception is sent to Crashlytics before the coroutine resumes
                    // with it.
                    FirebaseCrashlytics.getInstance().recordException(exception)

                    continuation.resumeWithException(exception)

                },
                { revenueCatPurchaserInfo, isNewUser ->
                    a_2.a.i("identified ${revenueCatPurchaserInfo.originalAppUserId}")
                    a_2.a.i(if (isNewUser) "A new user was created in revenueCat" else "User was already in revenueCat")

                    // Any entitlement, past or present, ends trial eligibility.
                    if (revenueCatPurchaserInfo.entitlements.all.isNotEmpty()) {
                        preferenceWrapper.isEligibleForTrial = false
                    }

                    // Restores purchases after login, then resumes with the login's CustomerInfo
                    // rather than the restore result.
                    Purchases.sharedInstance.restorePurchasesWith {
                        continuation.resume(revenueCatPurchaserInfo)
                    }
                }
            )
        }
    }

    // endregion
}
