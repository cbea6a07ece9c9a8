/*
 * Renders LoginContent with a default-constructed LoginViewData, previewing the login screen
 * without live state.
 */
package authorization.login

import androidx.compose.runtime.Composable

internal class LoginScreenPreviewLambda {

    @Composable
    fun Content() {
        LoginContent(viewData = LoginViewData())
    }

    companion object {
        val instance = LoginScreenPreviewLambda()
    }
}
