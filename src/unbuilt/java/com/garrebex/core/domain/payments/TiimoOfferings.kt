/*
 * Holds the available packages of the default offering and, if one is given, of the special
 * offering; otherwise that list is null.
 */
package com.garrebex.core.domain.payments

import com.revenuecat.purchases.Offering

class TiimoOfferings(
    default: Offering,
    specialOffer: Offering? = null
) {
    val defaultPackages = default.availablePackages
    val specialOfferPackages = specialOffer?.availablePackages

}
