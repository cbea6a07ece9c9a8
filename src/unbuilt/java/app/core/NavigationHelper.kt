package app.core

import authorization.login.LoginDestination
import k6.c0_2
import k6.f0_2
import subscription.Destination

fun f0_2.navigateIfDestinationVisible(
        navController: c0_2,
        destination: Destination
    ) {
        // Navigates to the login route only when an entry in the controller's list has a route
        // equal to destination.route.
        val isVisible = navController.D().value
            .find { it.e().t() == destination.route } != null
        if (isVisible) {
            this.e(LoginDestination.route)
        }
    }
