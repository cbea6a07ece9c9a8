package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import app.theme.SelectedColors
import app.theme.isDefault
import app.theme.localSelectedColors

/**
 * The app's Material 3 theme (app.compose.theme.TiimoTheme) with the user's selected colour
 * provided to its content.
 */
@Composable
fun TiimoTheme(
    isInDarkTheme: Boolean = isSystemInDarkTheme(),
    selectedColors: SelectedColors = SelectedColors(),
    content: @Composable () -> Unit
) = app.compose.theme.TiimoTheme(isInDarkTheme = isInDarkTheme, mutableTheme = selectedColors, content = content)

/**
 * Colours that follow the selected colour inside a TiimoTheme.
 */
@Immutable
data class TiimoColors(
    val buttonContainer: Color,
    val buttonContent: Color,
)

object TiimoTheme {
    /**
     * Buttons take the selected colour; without a selection, the theme's button colours.
     */
    val colors: TiimoColors
        @Composable get() {
            val selected = localSelectedColors.current
            return TiimoColors(
                buttonContainer = if (selected.isDefault) AppTheme.colors.buttonBackground else selected.selected,
                buttonContent = if (selected.onSelected == Color.Unspecified) AppTheme.colors.buttonContent else selected.onSelected,
            )
        }
}
