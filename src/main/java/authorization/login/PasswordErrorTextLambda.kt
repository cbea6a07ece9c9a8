/*
 * Shows the localized message asking the user to enter a password, as plain Text with default
 * styling, through one shared instance.
 */
package authorization.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class PasswordErrorTextLambda {

    @Composable
    fun Content() {
        Text(text = stringResource(com.garrebex.core.R.string.You_need_to_enter_a_password))
    }

    companion object {
        val instance = PasswordErrorTextLambda()
    }
}
