package app.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Colour values of the Compose screens that are not part of a theme palette.
 */
object ThemeValues {
    val colors = Colors()

    class Colors {
        // Dims the screen behind a loading indicator.
        val loadingIndicatorHalfAlphaColor = Color.Black.copy(alpha = 0.5f)
    }
}
