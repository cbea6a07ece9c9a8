/*
 * Creates navigation directions that carry only an action id and no arguments, one for the
 * get-started screen and one for the subscription offer dialog.
 */
package app.common

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garrebex.androidapp.R

abstract class AppDirections {
    companion object NavActionFactory {
        fun toGetStartedAction(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_get_Started_fragment)

        fun toSubscriptionOfferAction(): NavDirections =
            ActionOnlyNavDirections(R.id.to_subscriptionOfferDialogFragment)
    }
}
