/*
 * Supplies a MaterialTheme whose palette is picked from darkTheme, which defaults to the system
 * dark-mode setting.
 */
package app.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Black primary with white secondary; the light palette below swaps the two.
 */
private val darkColorPalette = darkColors(
    primary = Color.Black,
    secondary = Color.White
)

private val lightColorPalette = lightColors(
    primary = Color.White,
    secondary = Color.Black
)

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Only colors change; typography and shapes keep the MaterialTheme defaults.
    MaterialTheme(
        colors = if (darkTheme) darkColorPalette else lightColorPalette,
        content = content
    )
}
