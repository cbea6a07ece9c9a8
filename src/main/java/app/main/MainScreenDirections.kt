/*
 * Builds argument-free NavDirections for three navigation actions, each identified only by its
 * action resource id.
 */
package app.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garrebex.androidapp.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
public abstract class MainScreenDirections private constructor() {
  public companion object {
    public fun toMessageSettings(): NavDirections = ActionOnlyNavDirections(R.id.go_to_message_settings)

    public fun toPrefs(): NavDirections = ActionOnlyNavDirections(R.id.go_to_prefs)

    public fun toSubscriptionOfferDialog(): NavDirections = ActionOnlyNavDirections(R.id.to_subscriptionOfferDialogFragment)
  }
}
