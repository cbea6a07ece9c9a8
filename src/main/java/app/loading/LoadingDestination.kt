/*
 * Registers the loading screen as a navigation destination whose route and arguments come from
 * LoadingPage, with no deep links. The destination gets the authorization view model from the
 * activity's store and passes it, with both navigation callbacks, to LoadingScreen.
 */
package app.loading

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.garrebex.androidapp.ui.authorization.AuthorizationViewModel

fun NavGraphBuilder.loadingDestination(
    onNavigateToLanding: () -> Unit,
    onNavigateToLogin: (String) -> Unit,
) {
    composable(
        route = LoadingPage.title,
        arguments = LoadingPage.placeholders,
        deepLinks = emptyList()
    ) {
        // The view model is scoped to the activity so it is shared across authorization screens
        val activity = LocalContext.current as ComponentActivity
        val viewModel: AuthorizationViewModel = hiltViewModel(viewModelStoreOwner = activity)
        // The callbacks are forwarded unchanged, so the caller of loadingDestination decides which
        // route each one opens.
        LoadingScreen(viewModel, onNavigateToLanding, onNavigateToLogin)
    }
}
