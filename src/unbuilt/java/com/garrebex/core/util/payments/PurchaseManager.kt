/*
 * Wraps the RevenueCat Purchases singleton in suspend functions, bridging each callback call with
 * suspendCoroutine so that success resumes with the result and onError throws the converted
 * exception. Constructing the class configures the SDK, and every method then reaches it through
 * Purchases.sharedInstance. Offerings pair a required default offering with a sale offering gated
 * on install age. Login, logout and restore manage which RevenueCat user the purchases belong to.
 */
package com.garrebex.core.util.payments

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.Purchase
import com.github.ajalt.timberkt.e
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.getPurchaserInfoWith
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.logOutWith
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import com.garrebex.core.R
import com.garrebex.core.util.getFirstInstallTime
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * Offering identifiers looked up in the offerings returned by RevenueCat; getOfferings requires
 * the default one to be present.
 */
private const val DEFAULT_OFFERING_KEY = "android_temp_default"
private const val SALE_OFFERING_KEY = "sale"

/**
 * Only the message is kept, so the error code and any underlying cause are lost in the thrown
 * Exception.
 */
fun PurchasesError.toKotlinException(): Exception = Exception(message)

class PurchaseManager(context: Context) {

    // Read once at construction, so the sale window is measured from this fixed install instant.
    private val firstInstallationTime = context.getFirstInstallTime()

    init {
        Purchases.configure(context, context.getString(R.string.revenuecat_api_key))
    }

    // Resolves with the default offering plus the sale offering, which is null once the window has
    // passed or when no offering has that key.
    suspend fun getOfferings(): TiimoOfferings = suspendCoroutine { continuation ->

        Purchases.sharedInstance.getOfferingsWith(
            onError = { error -> continuation.resumeWithException(error.toKotlinException()) },
            onSuccess = { offerings ->
                val offering = offerings.getOffering(DEFAULT_OFFERING_KEY) ?: throw PurchaseFetchException()
                val hasSubscription = runBlocking { hasSubscription() }
                // The sale offering is only shown during the first two days after installation
                val saleOffering = if (firstInstallationTime.until(Instant.now(), ChronoUnit.DAYS) < 2) {
                    // until counts whole days and drops the remainder, so an install 47 hours old
                    // gives 1 and still sees the sale, while one 48 hours old gives 2 and does
                    // not.
                    offerings.getOffering(SALE_OFFERING_KEY)
                } else {
                    null
                }
                continuation.resume(
                    TiimoOfferings(
                        defaultOffering = offering,
                        sale = saleOffering
                    )
                )
            }
        )
    }

    // True when the purchaser has at least one active entitlement, whichever it is.
    suspend fun hasSubscription(): Boolean = suspendCoroutine { continuation ->
        Purchases.sharedInstance.getPurchaserInfoWith(
            onSuccess = {
                continuation.resume(it.entitlements.active.isNotEmpty())
            }
        )
    }

    // Reflects the current RevenueCat user, which setUserInfo and removeUserInfo change.
    val isAnonymous: Boolean
        get() = Purchases.sharedInstance.isAnonymous

    // A cancelled purchase resolves to null rather than throwing, so callers can tell a cancel
    // apart from a real failure.
    suspend fun purchaseSubscription(activity: Activity, packageToBuy: Package): Purchase? = suspendCoroutine { continuation ->
        Purchases.sharedInstance.purchasePackageWith(
            activity = activity,
            packageToPurchase = packageToBuy,
            onError = { error, userCanceled -> if (userCanceled.not()) continuation.resumeWithException(error.toKotlinException()) else continuation.resume(null) },
            onSuccess = { purchase, _ -> continuation.resume(purchase) }
        )
    }

    suspend fun removeUserInfo() {
        // An anonymous user has no logged-in identity to clear, so logOut is skipped.
        if (Purchases.sharedInstance.isAnonymous) {
            return
        }

        return suspendCoroutine { continuation ->
            Purchases.sharedInstance.logOutWith(
                onError = { error -> continuation.resumeWithException(error.toKotlinException()) },
                onSuccess = { continuation.resume(Unit) }
            )
        }
    }

    // Resolves to the first active entitlement after restoring, or null when none is active; with
    // several, the map's iteration order decides which is returned.
    suspend fun restorePurchase(): EntitlementInfo? = suspendCoroutine { continuation ->
        Purchases.sharedInstance.restorePurchasesWith(
            onError = { error -> continuation.resumeWithException(error.toKotlinException()) },
            onSuccess = { purchaserInfo -> continuation.resume(purchaserInfo.entitlements.active.entries.firstOrNull()?.value) }
        )
    }

    // Email and display name are set on the current user before logInWith switches to userId.
    suspend fun setUserInfo(userId: String, email: String?, displayName: String?): PurchaserInfo {
        Purchases.sharedInstance.setEmail(email)
        Purchases.sharedInstance.setDisplayName(displayName)

        return suspendCoroutine { continuation ->
            Purchases.sharedInstance.logInWith(
                appUserID = userId,
                onError = { error -> continuation.resumeWithException(error.toKotlinException()) },
                onSuccess = { purchaserInfo, created ->
                    e { "identified ${purchaserInfo.originalAppUserId}" }
                    e { if (created) "A new user was created in revenueCat" else "User was already in revenueCat" }

                    continuation.resume(purchaserInfo)
                }
            )
        }
    }

    companion object {
        /**
         * Percentage by which current's annual price is below highest's, truncated by toLong:
         * 60,000,000 and 45,000,000 micros give 25, and a current price above highest gives a
         * negative value.
         */
        fun discountBetween(highest: Package, current: Package): Long = (((highest.getAnnualPriceAmountMicros().toFloat() - current.getAnnualPriceAmountMicros()) / highest.getAnnualPriceAmountMicros()) * 100).toLong()
    }
}
