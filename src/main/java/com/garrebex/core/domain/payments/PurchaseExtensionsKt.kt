/*
 * Pricing helpers over store packages: the first trial length in a list, a package's price scaled
 * to a year in micros, and the whole-number percentage an offering's annual package saves over
 * another package.
 */
@file:JvmName("PurchaseExtensionsKt")

package com.garrebex.core.domain.payments

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType

fun List<Package>.freeTrial(): Int =
    this.find { it.product.freeTrialDays() > 0 }?.product?.freeTrialDays() ?: 0

/**
 * Multiplies the price by the number of periods in a year, so a three-month package is multiplied
 * by 4; any other package type gives null.
 */
fun Package?.priceAnnually(): Long? {
  this ?: return null
  return when (this.packageType) {
    PackageType.ANNUAL -> this.product.price.amountMicros
    PackageType.TWO_MONTH -> this.product.price.amountMicros * 6
    PackageType.THREE_MONTH -> this.product.price.amountMicros * 4
    PackageType.SIX_MONTH -> this.product.price.amountMicros * 2
    PackageType.WEEKLY -> this.product.price.amountMicros * 52
    PackageType.MONTHLY -> this.product.price.amountMicros * 12
    else -> null
  }
}

fun List<Package>?.savingAnnually(product: Package): Int {
  this ?: return 0
  val annual: Package = this.find { it.packageType == PackageType.ANNUAL } ?: return 0
  val annualPrice = annual.product.price.amountMicros
  val priceAnnually = product.priceAnnually() ?: 0L
  // Example: a monthly price of 10,000,000 micros gives 120,000,000 a year; against an annual
  // price of 90,000,000 that is 30,000,000 / 120,000,000 × 100 = 25.
  return ((priceAnnually - annualPrice).toDouble() / priceAnnually * 100).toInt()
}
