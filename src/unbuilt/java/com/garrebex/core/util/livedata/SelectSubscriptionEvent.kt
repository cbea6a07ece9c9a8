/*
 * Closed set of subscription screen events, so a when over them can be exhaustive; all but
 * PurchaseSubscription are singletons.
 */
package com.garrebex.core.util.livedata

import com.revenuecat.purchases.Package

/** Events for LiveData */
sealed class SelectSubscriptionEvent {
    object GoToLogin : SelectSubscriptionEvent()
    object OpenSendMessage : SelectSubscriptionEvent()
    object SeeTermsOfUse : SelectSubscriptionEvent()
    /**
     * Carries the RevenueCat package picked for purchase.
     */
    class PurchaseSubscription(val packageToBuy: Package) : SelectSubscriptionEvent()
    object SubscriptionStarted : SelectSubscriptionEvent()
    object RestorePurchase : SelectSubscriptionEvent()
    object NoSubFound : SelectSubscriptionEvent()
}
