package com.garrebex.core.util.payments

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType

// Package price scaled up to one year; unknown types count as monthly unless identified as "Annual"
val Package.annualPriceAmountMicros: Long
    get() = when (packageType) {
        PackageType.ANNUAL -> product.l()
        PackageType.SIX_MONTH -> product.l() * 2
        PackageType.THREE_MONTH -> product.l() * 4
        PackageType.TWO_MONTH -> product.l() * 6
        PackageType.MONTHLY -> product.l() * 12
        // Counts 52 weeks per year, so a weekly 1,000,000 micros becomes 52,000,000.
        PackageType.WEEKLY -> product.l() * 52
        else -> if (identifier == "Annual") {
            product.l()
        } else {
            product.l() * 12
        }
    }
