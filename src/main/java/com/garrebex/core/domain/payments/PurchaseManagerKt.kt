/*
 * Read-only shortcuts over PurchaseManager's state flows: access and trial flags from
 * purchaseState, and the current offering and its annual product from offerings.
 */
@file:JvmName("PurchaseManagerKt")

package com.garrebex.core.domain.payments

import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.models.StoreProduct

internal const val ENTITLEMENT_ID = "full_access"

fun PurchaseManager.hasAccess(): Boolean = purchaseState.value.hasAccess

/**
 * Needs both no earlier purchase and a positive trial length on the annual product, so it is false
 * until offerings have been fetched.
 */
fun PurchaseManager.isEligibleForFreeTrial(): Boolean =
    purchaseState.value.isEligibleForFreeTrial && getTrialsDaysCountForAnnualPackage() > 0

val PurchaseManager.isInTrial: Boolean get() = purchaseState.value.isInTrial

fun PurchaseManager.getCurrentOffering(): Offering? =
    offerings.value.current

fun PurchaseManager.getAnnualProduct(): StoreProduct? =
    offerings.value.current?.annual?.product

/**
 * Returns 0 when there is no current offering or it has no annual package.
 */
fun PurchaseManager.getTrialsDaysCountForAnnualPackage(): Int {
    offerings.value.current?.annual?.product?.run {
        return freeTrialDays()
    }

    return 0
}
