/*
 * Registers the sign-up screen in a navigation graph using SignUpDestination's route and username
 * argument, then builds SignUpScreen with a Hilt-provided view model and the login callback.
 */
package signup

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.garrebex.androidapp.ui.authorization.signup.SignUpViewModel

fun NavGraphBuilder.signUpDestination(
    onNavigateToLogin: (String) -> Unit,
) {
    composable(
        route = "${SignUpDestination.route}?{username}",
        arguments = SignUpDestination.arguments,
        deepLinks = emptyList(),
    ) {
        // hiltViewModel scopes the view model to this back stack entry, so it is kept across
        // recompositions.
        val viewModel: SignUpViewModel = hiltViewModel()
        SignUpScreen(
            viewModel = viewModel,
            onNavigateToLogin = onNavigateToLogin,
        )
    }
}
