package authorization.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import o2.k_2
import theme.AppTheme

internal class ResetPasswordButtonLambda {

    /**
     * The RowScope receiver means this can only be called from a Row-scoped slot.
     */
    @Composable
    fun RowScope.Content() {
        // Shown in link colour, with the decoration from k_2.b.d().
        Text(
            text = stringResource(id = com.garrebex.core.R.string.login_reset_password_button_title),
            color = AppTheme.colors.link,
            textDecoration = k_2.b.d(),
            style = AppTheme.typography.textButton
        )
    }

    companion object {
        val instance = ResetPasswordButtonLambda()
    }
}
