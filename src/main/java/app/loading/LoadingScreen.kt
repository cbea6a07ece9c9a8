/*
 * Shows the loading animation while watching the authorization state, and navigates once that
 * state settles. An unauthorized state opens login with the previous username, and a screening
 * state opens the landing page. Back presses finish the activity instead of popping the back
 * stack.
 */
package app.loading

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.garrebex.androidapp.ui.authorization.AuthorizationViewModel
import com.garrebex.core.domain.state.AuthorizationState

@Composable
fun LoadingScreen(
    viewModel: AuthorizationViewModel,
    onNavigateToLanding: () -> Unit = {},
    onNavigateToLogin: (String) -> Unit = {}
) {
    // The by delegate reads the remembered state's current value on each access, so this
    // composable recomposes when the UI state changes.
    val loadingState by remember(viewModel) { viewModel.uiStateFlow }
    // A fresh mutable state is built whenever the authorization state changes, which gives the
    // LaunchedEffect below a new key.
    val authState = remember(loadingState.authorizationState) {
        mutableStateOf(loadingState.authorizationState)
    }
    val activity = LocalContext.current as Activity
    BackHandler {
        activity.finish()
    }
    LoadingContent()
    // Because the effect is keyed on the state value, it runs once for each distinct state, and
    // any state besides these two leaves the user here.
    LaunchedEffect(authState.value) {
        when (val state = authState.value) {
            is AuthorizationState.UnAuthorized -> {
                onNavigateToLogin(state.previousUsername)
            }

            is AuthorizationState.Screening -> {
                onNavigateToLanding()
            }

            else -> Unit
        }
    }
}
