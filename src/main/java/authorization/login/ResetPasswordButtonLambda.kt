/*
 * Provides a composable, reached through one shared instance, that draws the reset-password label
 * in the theme's link colour.
 */
package authorization.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import theme.AppTheme

internal class ResetPasswordButtonLambda {

    /**
     * This uses the primary textButton style, whereas the create-password label uses
     * secondaryTextButton, so the two links can differ in size or weight.
     */
    @Composable
    fun RowScope.Content() {
        // Shown in link colour, with the underline decoration.
        Text(
            text = stringResource(id = com.garrebex.core.R.string.login_reset_password_button_title),
            color = AppTheme.colors.link,
            textDecoration = TextDecoration.Underline,
            style = AppTheme.typography.textButton
        )
    }

    companion object {
        val instance = ResetPasswordButtonLambda()
    }
}
