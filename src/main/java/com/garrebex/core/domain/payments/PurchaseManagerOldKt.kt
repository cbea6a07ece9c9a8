/*
 * Turns a RevenueCat error into a plain Exception that keeps only its message.
 */
@file:JvmName("PurchaseManagerOldKt")

package com.garrebex.core.domain.payments

import com.revenuecat.purchases.PurchasesError

fun PurchasesError.toKotlinException(): Exception = Exception(message)
