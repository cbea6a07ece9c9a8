/*
 * Sets up a navigation host over the loading, landing, login and sign-up destinations, then draws
 * whatever the view model's authorization state calls for beside that graph. The navigation
 * lambdas are built once per composition and shared, so every destination reaches login and
 * sign-up through the same routes.
 */
package screens

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.landing.LandingRoutes
import app.landing.landingDestination
import app.loading.LoadingPage
import app.loading.loadingDestination
import app.profile.showProfileScreen
import authorization.login.LoginDestination
import authorization.login.loginDestination
import com.garrebex.androidapp.ui.authorization.AuthorizationViewModel
import com.garrebex.core.R
import com.garrebex.core.domain.state.AuthorizationState
import signup.SignUpDestination
import signup.signUpDestination

/**
 * The authorization graph: loading first, then landing, log in or sign up as the state asks.
 * Several profiles bring up the profile choice, an error a dialog whose dismissal clears it, and
 * an authorized state hands over to the caller once.
 */
@Composable
fun AuthorizationScreen(
    viewModel: AuthorizationViewModel,
    onSuccessfulAuthorization: () -> Unit,
) {
    val navController = rememberNavController()
    // The name goes into the route as a query-style argument, so landing's call with an empty
    // string yields "username=" with no value.
    val onNavigateToLogin: (String) -> Unit = { username ->
        navController.navigate(LoginDestination.buildRoute("username=$username"))
    }
    val onNavigateToSignUp: () -> Unit = { navController.navigate(SignUpDestination.buildRoute()) }

    // startDestination must name a route that this builder registers; here it is taken from
    // LoadingPage.title.
    NavHost(navController = navController, startDestination = LoadingPage.title) {
        loadingDestination(
            onNavigateToLanding = { navController.navigate(LandingRoutes.route()) },
            onNavigateToLogin = onNavigateToLogin,
        )
        landingDestination(
            onNavigateToLogin = { onNavigateToLogin("") },
            onNavigateToSignUp = onNavigateToSignUp,
        )
        loginDestination(onNavigateToSignUp = onNavigateToSignUp)
        // Sign-up gets the username-taking lambda, while landing wraps the same lambda with an
        // empty name.
        signUpDestination(onNavigateToLogin = onNavigateToLogin)
    }

    // The branch is picked from the state's value when this runs. Authorized starts its callback
    // in a LaunchedEffect keyed on the state, so it runs again only for a different state, not on
    // each recomposition. Any other state draws nothing over the graph.
    when (val state = viewModel.uiStateFlow.value.authorizationState) {
        is AuthorizationState.Authorized -> LaunchedEffect(state) { onSuccessfulAuthorization() }
        is AuthorizationState.Authorizing -> showProfileScreen(state.profiles, viewModel::updateProfile)
        is AuthorizationState.Error -> AlertDialog(
            onDismissRequest = { state.clear() },
            confirmButton = {
                TextButton(onClick = { state.clear() }) { Text(stringResource(R.string.Ok)) }
            },
            text = { Text(state.message) },
        )
        else -> Unit
    }
}
