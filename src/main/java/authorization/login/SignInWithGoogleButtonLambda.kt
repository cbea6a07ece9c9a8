/*
 * Lays out the sign-in-with-Google button content as an icon followed by a bold caption, placed
 * side by side by the surrounding RowScope, through one shared instance.
 */
package authorization.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color

internal class SignInWithGoogleButtonLambda {

    @Composable
    fun RowScope.Content() {
        // Setting tint to Color.Unspecified keeps the drawable's own colours instead of tinting it
        // with the content colour; the icon reuses the button title as its content description.
        Icon(
            painter = painterResource(id = com.appsflyer.R.drawable.googleg_standard_color_18),
            contentDescription = stringResource(id = com.garrebex.core.R.string.login_sign_in_with_google_button_title),
            tint = Color.Unspecified
        )
        // padding(6.dp) applies on all sides, separating the caption from the icon and adding
        // vertical room; unlike the login label, this loads the sf font while still requesting
        // weight 700.
        Text(
            text = stringResource(id = com.garrebex.core.R.string.login_sign_in_with_google_button_title),
            modifier = Modifier.padding(6.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(com.garrebex.core.R.font.sf)),
            lineHeight = 24.sp
        )
    }

    companion object {
        val instance = SignInWithGoogleButtonLambda()
    }
}
