/*
 * Renders a centered title in 36 sp medium weight whose text switches with the flag, and it uses
 * the same column-scope alignment as the subtitle.
 */
package signup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import theme.AppTheme
import com.garrebex.core.R

internal class SignUpTitleContent(
    private val columnScope: ColumnScope
) {
    
    @Composable
    fun renderTitle(animatedScope: AnimatedVisibilityScope, isSignUpFlag: Boolean) {
        // A true flag shows the header title, and a false flag shows the continue-with-email
        // string.
        val titleText = if (isSignUpFlag) {
            stringResource(R.string.signup_header_title)
        } else {
            stringResource(R.string.Continue_with_email)
        }
        
        // The font resolves through a different R class than the strings, so that package must
        // hold recoleta_medium for this to build.
        Text(
            text = titleText,
            modifier = with(columnScope) {
                Modifier.align(Alignment.CenterHorizontally)
            },
            color = AppTheme.colors.textPrimary,
            fontSize = 36.sp,
            fontWeight = FontWeight(weight = 500),
            fontFamily = FontFamily(Font(com.garrebex.androidapp.R.font.recoleta_medium)),
            lineHeight = 44.sp
        )
    }
}
