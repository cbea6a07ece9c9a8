/*
 * Renders the login UI from the view model's state and wires its callbacks: sign-up navigation,
 * Google sign-in with an error toast, login submission, and a password reset bottom sheet
 * controlled by local state.
 */
package authorization.login

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.garrebex.androidapp.ui.authorization.login.LoginViewModel
import login.ResetPasswordBottomSheet

/**
 * Login screen; delegates the UI to LoginContent and shows the password reset sheet on demand.
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel,
    onNavigateToSignUp: () -> Unit
) {
    val loginState by remember(viewModel) { viewModel.uiStateFlow }
    // Local UI state: the reset sheet is shown while this is true and hidden again by its dismiss
    // callback.
    var showResetPasswordSheet by remember { mutableStateOf(false) }
    var resetPasswordText by remember { mutableStateOf("") }
    
    val context = LocalContext.current
    val activity = LocalContext.current as ComponentActivity
    
    // The text-change callback stores the email and opens the reset sheet, so the sheet receives
    // the latest value.
    LoginContent(
        viewData = loginState,
        onPrimaryAction = onNavigateToSignUp,
        onTextChange = { email ->
            resetPasswordText = email
            showResetPasswordSheet = true
        },
        onSecondaryAction = {
            viewModel.signInWithGoogle(activity) { errorMessage ->
                activity.runOnUiThread {
                    // Wrapped in runOnUiThread so the toast is shown on the main thread.
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        },
        onSubmit = viewModel::login,
        onPasswordResetToastShown = viewModel::passwordResetToastShown
    )
    
    // Password reset bottom sheet
    if (showResetPasswordSheet) {
        ResetPasswordBottomSheet(
            email = resetPasswordText,
            onDismiss = { showResetPasswordSheet = false },
            onSubmit = viewModel::restorePassword 
        )
    }
}
