/*
 * Binds the sign-up view model to SignUpContent, turning user actions into view model calls and
 * messages from Google sign-in into short toasts.
 */
package signup

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.garrebex.androidapp.ui.authorization.signup.SignUpViewModel

@Composable
fun SignUpScreen(
    viewModel: SignUpViewModel,
    onNavigateToLogin: (String) -> Unit = {},
) {
    val uiState by remember(viewModel) { viewModel.uiStateFlow }
    val context = LocalContext.current
    // Requires the screen to be hosted in a ComponentActivity, because the cast throws otherwise.
    val activity = LocalContext.current as ComponentActivity
    // onSignUp gets name, email and password, then reorders them for signUp; onOptIn forwards its
    // flag to setLoading.
    SignUpContent(
        viewData = uiState,
        onOptIn = { viewModel.setLoading(it) },
        onSignUp = { name, email, password ->
            viewModel.signUp(email, password, name)
        },
        onSignInWithGoogle = {
            viewModel.signInWithGoogle(activity) {
                // Posting to the activity's UI thread lets the toast show whichever thread runs
                // the callback.
                activity.runOnUiThread {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            }
        },
        onNavigateToLogin = onNavigateToLogin,
    )
}
