/*
 * Keeps ready-made composable lambdas for the ui.me package: two button labels, a share icon, an
 * error message, and one that builds a complete MeViewData and renders it. Each lambda lives in a
 * val of an object, so it is created once and every caller reuses the same instance. Text colors
 * here come from isSystemInDarkTheme, white when the system is dark and black otherwise, rather
 * than from theme colors. The last lambda uses EmptyCallbacks, so its banner actions do nothing
 * when pressed.
 */
package ui.me

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import blog.BlogPost
import com.garrebex.core.R
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import app.compose.ColorDefaults
import app.compose.ThemeColors
import paywall.FeatureRowModel
import subscription.FreemiumBannerState

internal object ComposableSingletons {
    /**
     * Typed as a RowScope extension so it fits a button's content slot. It shows the Ok string in
     * the sf font at 16sp with a 24sp line height, and its color follows the system dark setting.
     */
    val TextButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.Ok),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.sf)),
                    fontSize = 16.sp,
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    lineHeight = 24.sp
                )
            )
        }

    /**
     * Same RowScope shape as above, but it only sets the font size, so font family and color fall
     * back to whatever the surrounding button and theme provide.
     */
    val OutlinedButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(R.string.More_blogposts), fontSize = 16.sp)
        }


    /**
     * A null contentDescription marks the share icon as decorative, so accessibility services skip
     * it. Size and tint come from ThemeColors and ColorDefaults.
     */
    val ShareIconLambda: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(com.garrebex.androidapp.R.drawable.ic_baseline_ios_share_24),
                contentDescription = null,
                modifier = Modifier.size(ThemeColors.iconSize()),
                tint = ColorDefaults.defaultTint(),
            )
        }


    /**
     * Padding resolves to 8dp at start, top and end, with bottom left at zero, because the two
     * positional values fill top and end after the named start.
     */
    val ErrorTextLambda: @Composable () -> Unit =
        {
            Text(
                text = stringResource(R.string.Error),
                modifier = Modifier.padding(start = 8.dp, 8.dp, 8.dp),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black
            )

        }


    /**
     * Assembles a MeViewData with fixed text values and two BlogPost entries. It passes this to
     * content together with EmptyCallbacks, a banner with four feature rows and trial eligibility
     * off, and an onBack that ignores the call.
     */
    val SettingsPreviewLambda: @Composable () -> Unit =
        {
            val profile = TiimoProfile(name = "Sample User", id = "")
            val listofBlogpost = listOf(
                BlogPost(
                    id = 0,
                    postImageUrl = "https://app.example/static/45cb60ba4d331e6450142b9f9d6f52c0/494bf/reversepomodoro.webp",
                    title = "The Reverse Pomodoro Technique",
                    postLink = "https://app.example/blog/reverse-pomodoro-technique/"
                ),
                BlogPost(
                    id = 1,
                    postImageUrl = "https://app.example/static/b1220a63325da830e6c1ce9312362d27/e335f/christmas-cover-22.webp",
                    title = "An Autistic person's guide to avoiding seasonal overwhelm",
                    postLink = "https://app.example/blog/christmas-autism-overwhelm/"
                )
            )
            val meViewData = MeViewData(
                profile = profile,
                email = "preview.user@mail.example",
                currentStartWeekday = "Monday",
                currentAppearance = "Dark mode",
                blogPost = listofBlogpost,
                isCalendarImportLocked = false,
            )

            content(
                meViewData = meViewData,
                actions = EmptyCallbacks(),
                bannerState = FreemiumBannerState(
                    savingsPercentageText = "Saving Percentage Text",
                    trialText = "",
                    subscribeText = "",
                    trialInfoText = "",
                    showTrialEligibility = false,
                    featureList = listOf(
                        FeatureRowModel.HEADER,
                        FeatureRowModel.CALENDAR_IMPORT,
                        FeatureRowModel.CHECKLISTS,
                        FeatureRowModel.TAKE_NOTES
                    )
                ),
                onBack = {}
            )
        }

}
