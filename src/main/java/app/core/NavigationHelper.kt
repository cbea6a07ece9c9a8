/*
 * Navigates the receiver to the login route only when the given destination's route is among the
 * visible entries of the passed navController, which need not be the receiver.
 */
package app.core

import authorization.login.LoginDestination
import androidx.navigation.NavController
import subscription.Destination

fun NavController.navigateIfDestinationVisible(
        navController: NavController,
        destination: Destination
    ) {
        val isVisible = navController.visibleEntries.value
            .find { it.destination.route == destination.route } != null
        if (isVisible) {
            this.navigate(LoginDestination.route)
        }
    }
