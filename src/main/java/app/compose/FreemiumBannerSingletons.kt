/*
 * Keeps composable lambdas as properties of a single object, so each is created once and reused:
 * an underlined label for the see-all-features text button and two sample banners. The label picks
 * its color on each composition: white in dark mode, otherwise ColorDefaults.textButtonColor().
 * The sample banners give FreemiumBanner a FreemiumBannerState of four fixed strings and a true
 * flag. They also pass a BannerActions object whose two callbacks do nothing.
 */
package app.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.garrebex.core.R
import subscription.FreemiumBannerState

internal object FreemiumBannerSingletons {
    // Label of the text button that leads to the list of premium features
    val seeAllFeaturesText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.See_all_premium_features),
            color = if (isSystemInDarkTheme()) Color.White else ColorDefaults.textButtonColor(),
            style = TextStyle(textDecoration = TextDecoration.Underline)
        )
    }
    /**
     * The state strings are literals rather than resources, so this banner reads the same in every
     * locale.
     */
    val previewBanner: @Composable () -> Unit = {
        FreemiumBanner(
            FreemiumBannerState(
                "Spar 58% på en årlig plan",
                "Prøv den fulde oplevelse 7 dage gratis",
                "Start 7 dages gratis prøveperiode",
                "Cancel anytime. Receive reminder on day 5. Then 155 DKK/year.",
                true
            ),
            object : BannerActions {
                // Empty handlers keep the sample inert, so a click only reaches an empty body.
                override fun onOfferButtonClick() {
                }

                override fun onSubscribeButtonClick() {
                }
            }
        )
    }
    /**
     * Same state and empty actions as previewBanner, so both render identical banners.
     */
    val previewBannerCopy: @Composable () -> Unit = {
        FreemiumBanner(
            FreemiumBannerState(
                "Spar 58% på en årlig plan",
                "Prøv den fulde oplevelse 7 dage gratis",
                "Start 7 dages gratis prøveperiode",
                "Cancel anytime. Receive reminder on day 5. Then 155 DKK/year.",
                true
            ),
            object : BannerActions {
                override fun onOfferButtonClick() {
                }

                override fun onSubscribeButtonClick() {
                }
            }
        )
    }
}
