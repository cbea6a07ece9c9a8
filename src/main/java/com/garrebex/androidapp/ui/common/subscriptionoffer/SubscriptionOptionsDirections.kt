/*
 * Supplies the navigation action that leads to the timeline offer screen; the companion function
 * is the only way to build it.
 */
package com.garrebex.androidapp.ui.common.subscriptionoffer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garrebex.androidapp.R

abstract class SubscriptionOptionsDirections private constructor() {
    companion object {
        fun actionToSubscriptionOfferTimeLine(): NavDirections =
            ActionOnlyNavDirections(R.id.to_subscriptionOfferTimeLineFragment)
    }
}
