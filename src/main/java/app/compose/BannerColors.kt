/*
 * Returns fixed opaque ARGB colours for the freemium banner, independent of theme.
 */
package app.compose

import androidx.compose.ui.graphics.Color

/**
 * Colours of the freemium banner.
 */
object BannerColors {
    fun iconBackground(): Color = Color(0xFFF5F5F5)
    fun labelBackground(): Color = Color(0xFFFFCBB6)
    fun buttonBackground(): Color = Color(0xFF111717)
}
