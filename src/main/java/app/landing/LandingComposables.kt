/*
 * Holds reusable composable lambdas for the landing flow: two button labels that run in a
 * RowScope, such as a button's content slot, and a content block built from default view data.
 */
package app.landing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.garrebex.androidapp.ui.authorization.landing.LandingContent
import com.garrebex.core.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

object LandingComposables {

  /**
   * Continue label in bold SF Pro Display at 16sp with 24sp line height; no color is set, so it
   * follows the surrounding content color.
   */
  val continueButtonLambda: @Composable RowScope.() -> Unit =
    {
      Text(
        text = stringResource(R.string.Continue),
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.sf_pro_display_bold)),
        lineHeight = 24.sp,
      )
    }

  /**
   * Passes a fresh LandingViewData, that is an empty question list, no error and isLoading true.
   */
  val landingContentLambda: @Composable () -> Unit = { LandingContent(viewData = LandingViewData()) }

  /**
   * Unlike the continue label, this one is forced to black, centered and ellipsized on overflow.
   */
  val alreadyGotAccountButtonLambda: @Composable RowScope.() -> Unit =
    {
      Text(
        text = stringResource(R.string.already_got_an_account_log_in),
        color = Color.Black,
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.sf_pro_display_bold)),
        textAlign = TextAlign.Center,
        lineHeight = 24.sp,
        overflow = TextOverflow.Ellipsis,
      )
    }
}
