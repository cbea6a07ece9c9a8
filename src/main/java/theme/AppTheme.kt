/*
 * Sets out the colour and text style tokens the Compose screens read, with one light and one dark
 * colour set built once at file level. AppTheme.colors chooses between the two sets on every read
 * according to the system dark setting, while typography returns the single shared set in both
 * modes. Both getters are composable, so they can only be read during composition.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.garrebex.core.R

/**
 * The colour tokens the Compose screens read from AppTheme.colors. Values come from the swatches of
 * app.theme.ColorPalette.
 */
@Immutable
data class AppColors(
    val primaryText: Color,
    val textPrimary: Color,
    val textPrimaryDark: Color,
    val textSecondary: Color,
    val textError: Color,
    val sfBlack: Color,
    val link: Color,
    val surface: Color,
    val onSurface: Color,
    val buttonBackground: Color,
    val buttonContent: Color,
    val buttonDisabledBackground: Color,
    val buttonDisabledContent: Color,
    val disabledButtonBackground: Color,
    val disabledButtonContent: Color,
    val borderSelected: Color,
    val borderUnselected: Color,
    val dialColor: Color,
    val swatchP: Color,
)

/**
 * The text styles the Compose screens read from AppTheme.typography.
 */
@Immutable
data class AppTypography(
    val textButton: TextStyle,
    val secondaryTextButton: TextStyle,
)

/**
 * In the light set, text, filled buttons and the selected border use the near-black tone on a warm
 * light surface. The disabled button pair appears under two names with the same values.
 */
private val lightAppColors = AppColors(
    primaryText = Color(0xFF111717),
    textPrimary = Color(0xFF111717),
    textPrimaryDark = Color(0xFF111717),
    textSecondary = Color(0xFF646464),
    textError = Color(0xFFFF7E49),
    sfBlack = Color(0xFF000000),
    link = Color(0xFF096867),
    surface = Color(0xFFFAF5F0),
    onSurface = Color(0xFF111717),
    buttonBackground = Color(0xFF111717),
    buttonContent = Color(0xFFFFFFFF),
    buttonDisabledBackground = Color(0xFFDEDEDE),
    buttonDisabledContent = Color(0xFFA7A7A7),
    disabledButtonBackground = Color(0xFFDEDEDE),
    disabledButtonContent = Color(0xFFA7A7A7),
    borderSelected = Color(0xFF111717),
    borderUnselected = Color(0xFFE5E0DA),
    dialColor = Color(0xFFF5F5F5),
    swatchP = Color(0xFF111717),
)

/**
 * The dark set mirrors the light one, with most text and buttons turning white on a dark surface.
 * textPrimaryDark keeps the same dark value as in the light set, so it reads as dark in both
 * modes.
 */
private val darkAppColors = AppColors(
    primaryText = Color(0xFFFFFFFF),
    textPrimary = Color(0xFFFFFFFF),
    textPrimaryDark = Color(0xFF111717),
    textSecondary = Color(0xFFA7A7A7),
    textError = Color(0xFFFFCBB6),
    sfBlack = Color(0xFFFFFFFF),
    link = Color(0xFFBCAAFF),
    surface = Color(0xFF161212),
    onSurface = Color(0xFFFFFFFF),
    buttonBackground = Color(0xFFFFFFFF),
    buttonContent = Color(0xFF111717),
    buttonDisabledBackground = Color(0xFF363636),
    buttonDisabledContent = Color(0xFF646464),
    disabledButtonBackground = Color(0xFF363636),
    disabledButtonContent = Color(0xFF646464),
    borderSelected = Color(0xFFFFFFFF),
    borderUnselected = Color(0xFF575757),
    dialColor = Color(0xFF1B1B1B),
    swatchP = Color(0xFFFFFFFF),
)

/**
 * The font family is built once and shared by both button styles below.
 */
private val sf = FontFamily(Font(R.font.sf))

/**
 * Primary button text is semibold 16sp and secondary button text is normal 14sp, both in the same
 * family.
 */
private val appTypography = AppTypography(
    textButton = TextStyle(fontFamily = sf, fontWeight = FontWeight.SemiBold, fontSize = 16.sp),
    secondaryTextButton = TextStyle(fontFamily = sf, fontWeight = FontWeight.Normal, fontSize = 14.sp),
)

/**
 * Accessor of the app's Compose theme values, light or dark after the system setting.
 */
object AppTheme {
    val colors: AppColors
        // isSystemInDarkTheme reads the current configuration, so a change to the system setting
        // recomposes readers, which then get the other set.
        @Composable get() = if (isSystemInDarkTheme()) darkAppColors else lightAppColors

    val typography: AppTypography
        // This does not depend on dark mode: the same instance is returned in both themes.
        @Composable get() = appTypography
}
