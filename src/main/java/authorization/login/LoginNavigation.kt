/*
 * Registers the login screen in a navigation graph, giving it a Hilt-scoped view model and the
 * sign-up navigation callback.
 */
package authorization.login

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.garrebex.androidapp.ui.authorization.login.LoginViewModel

/**
 * Adds the login destination to the navigation graph.
 */
fun NavGraphBuilder.loginDestination(
    onNavigateToSignUp: () -> Unit
) {
    // The {username} placeholder matches the argument declared in LoginDestination, whose empty
    // default makes the query optional.
    composable(
        route = LoginDestination.route + "?username={username}",
        arguments = LoginDestination.arguments,
        deepLinks = emptyList()
    ) {_ ->
        val viewModel = hiltViewModel<LoginViewModel>()
        LoginScreen(
            viewModel = viewModel,
            onNavigateToSignUp = onNavigateToSignUp
        )
    }
}
