/*
 * Registers the landing screen as a navigation destination, wiring its Hilt-provided view model
 * and the login and sign-up callbacks.
 */
package app.landing

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.garrebex.androidapp.ui.authorization.landing.LandingScreen

public fun NavGraphBuilder.landingDestination(onNavigateToLogin: () -> Unit, onNavigateToSignUp: () -> Unit) {
  composable(
    route = LandingRoutes.route(),
    arguments = LandingRoutes.arguments,
    deepLinks = emptyList(),
  ) {
    // hiltViewModel scopes the view model to this back-stack entry.
    LandingScreen(hiltViewModel(), onNavigateToLogin, onNavigateToSignUp)
  }
}
