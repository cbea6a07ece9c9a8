/*
 * Chooses what the login button shows, a spinner while loading and otherwise the bold login title,
 * deciding from isLoading alone on every recomposition.
 */
package authorization.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class LoginButtonContentLambda {

    /**
     * Declared on AnimatedContentScope, so it must be called inside an AnimatedContent content
     * lambda, which can animate the switch between the two branches.
     */
    @Composable
    fun AnimatedContentScope.Content(isLoading: Boolean) {
        // In the text branch, FontWeight(700) matches bold, and the font family loads the bold
        // font file directly, so the weight does not depend on synthesis from a regular face.
        if (isLoading) {
            // The spinner replaces the label while loading. Its colour is read from the
            // composition local LocalContentColor.
            CircularProgressIndicator(
                color = LocalContentColor.current
            )
        } else Text(
            text = stringResource(id = com.garrebex.core.R.string.login_button_title),
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(com.garrebex.core.R.font.sf_pro_display_bold)),
            lineHeight = 24.sp
        )
    }

    companion object {
        val instance = LoginButtonContentLambda()
    }
}
