package app.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dimension tokens of the banner, feature list and settings rows (the name is the app's own).
 */
object ThemeColors {
    fun smallSpacing(): Dp = 8.dp
    fun mediumSize(): Dp = 16.dp
    fun listPadding(): Dp = 16.dp
    fun rowHeight(): Dp = 48.dp
    fun headerHeight(): Dp = 40.dp
    fun iconSize(): Dp = 24.dp
    fun iconEndPadding(): Dp = 8.dp
    fun imageHeight(): Dp = 120.dp
    fun titleStartPadding(): Dp = 12.dp
    fun titleEndPadding(): Dp = 8.dp
    fun cornerRadius(): Dp = 16.dp
    fun buttonCornerRadius(): Dp = 24.dp
    fun labelCornerRadius(): Dp = 8.dp
    fun borderWidth(): Dp = 1.dp
    fun bannerElevation(): Dp = 4.dp
}
