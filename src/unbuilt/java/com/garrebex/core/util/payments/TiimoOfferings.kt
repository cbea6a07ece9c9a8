/*
 * Holds the packages of a default RevenueCat offering and, if given, a special offer; otherwise
 * null.
 */
package com.garrebex.core.util.payments

import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package

class TiimoOfferings(default: Offering, specialOffer: Offering? = null) {
	val defaultPackages: List<Package> = default.availablePackages
	val specialOfferPackages: List<Package>? = specialOffer?.availablePackages
}
