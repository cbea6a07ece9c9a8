/*
 * Describes one carousel card: integer title and description, brush background, text color,
 * optional image and page type.
 */
package app.carousel

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

data class CardItem(
    val title: Int,
    val description: Int,
    val backgroundColor: Brush,
    val textColor: Color,
    val image: Int? = null,
    val type: OnboardingPage
)
