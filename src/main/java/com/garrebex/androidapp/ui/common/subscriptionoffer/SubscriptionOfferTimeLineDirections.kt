/*
 * Supplies the navigation action from the timeline offer screen to the subscription options
 * screen; the private constructor leaves the companion function as the only entry point.
 */
package com.garrebex.androidapp.ui.common.subscriptionoffer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garrebex.androidapp.R

abstract class SubscriptionOfferTimeLineDirections private constructor() {
    companion object {
        fun actionToSubscriptionOptions(): NavDirections =
            ActionOnlyNavDirections(R.id.action_subscriptionOfferTimeLineFragment_to_subscriptionOptionsFragment)

    }
}
