/*
 * Subscription offer signals; SubscriptionStarted holds an optional RevenueCat Package, Error
 * holds a message, and the other cases are data-free navigation or action objects.
 */
package com.garrebex.core.util.livedata

import com.revenuecat.purchases.Package

sealed class SubscriptionOfferEvent {

    class SubscriptionStarted(val subscriptionPackage: Package?) : SubscriptionOfferEvent()

    class Error(val message: String) : SubscriptionOfferEvent()

    object StartSelectedSubscription : SubscriptionOfferEvent()

    object GoToOptions : SubscriptionOfferEvent()

    object GoToTimeLine : SubscriptionOfferEvent()

    object GoToTermsAndPrivacy : SubscriptionOfferEvent()

    object Dismiss : SubscriptionOfferEvent()

}
