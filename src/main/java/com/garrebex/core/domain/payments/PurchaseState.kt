/*
 * Holds purchase status as access and trial flags plus a closed set of subscription states; the
 * defaults describe a user with no access and no subscription.
 */
package com.garrebex.core.domain.payments

data class PurchaseState(
    val hasAccess: Boolean = false,
    val isInTrial: Boolean = false,
    val isEligibleForFreeTrial: Boolean = false,
    val subscriptionState: SubscriptionState = SubscriptionState.NoSubscription
) {
    sealed class SubscriptionState {
        data object NoSubscription : SubscriptionState()
        data object Active : SubscriptionState()
        data object Cancelled : SubscriptionState()
        data object Expired : SubscriptionState()
    }
}
