/*
 * Renders a centered subtitle in 16 sp regular weight whose string depends on the flag, with
 * overflow shown as an ellipsis. It takes the enclosing ColumnScope at construction because
 * align(CenterHorizontally) is a modifier that only a column scope provides.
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import theme.AppTheme
import com.garrebex.core.R

internal class SignUpSubtitleContent(
    private val columnScope: ColumnScope
) {
    
    @Composable
    fun renderSubtitle(animatedScope: AnimatedVisibilityScope, isSignUpFlag: Boolean) {
        // A true flag picks the detail string and a false flag picks the header title, which the
        // title renderer shows for a true flag instead.
        val subtitleText = if (isSignUpFlag) {
            stringResource(R.string.signup_header_detail)
        } else {
            stringResource(R.string.signup_header_title)
        }
        
        Text(
            text = subtitleText,
            modifier = with(columnScope) {
                // Centering takes effect only when this Text is placed inside the column that the
                // scope belongs to.
                Modifier.align(Alignment.CenterHorizontally)
            },
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight(weight = 400),
            fontFamily = FontFamily(Font(resId = R.font.sf)),
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}
