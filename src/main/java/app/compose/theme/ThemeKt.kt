/*
 * Wraps content in a MaterialTheme whose color scheme is chosen from a Boolean flag, which
 * defaults to the system dark-mode setting. It also provides a SelectedColors pair to descendants
 * through localSelectedColors.
 */
package app.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemes
import app.theme.localSelectedColors
import app.theme.SelectedColors
import app.theme.isDefault

@Composable
internal fun TiimoTheme(
    isInDarkTheme: Boolean = isSystemInDarkTheme(),
    mutableTheme: SelectedColors = SelectedColors(Color.Unspecified, Color.Unspecified),
    content: @Composable () -> Unit
) {
    // The state is keyed on isInDarkTheme, so it is recreated with the new value whenever the
    // argument changes. Nothing here writes to it in between.
    val selectedTheme by remember(isInDarkTheme) {
        mutableStateOf(isInDarkTheme)
    }
    MaterialTheme(colorScheme = colorScheme(selectedTheme)) {
        // When mutableTheme counts as default, descendants read SelectedColors.Default from
        // LocalSelectedColors instead of the passed pair.
        CompositionLocalProvider(localSelectedColors provides if (mutableTheme.isDefault) {
            SelectedColors.Default
        } else mutableTheme) {
            content()
        }
    }
}

/**
 * Picks one of the two ColorSchemes schemes according to the flag.
 */
@Composable
private fun colorScheme(isInDarkTheme: Boolean): ColorScheme =
    if (isInDarkTheme) ColorSchemes.lightColorScheme else ColorSchemes.darkColorScheme
