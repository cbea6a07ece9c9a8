package app.compose

import androidx.compose.ui.graphics.Color

/**
 * Colour tokens of the banner, article cards and dialogs (light values; callers pick the dark ones).
 */
object ColorDefaults {
    fun textColor(): Color = Color(0xFF111717)
    fun accentColor(): Color = Color(0xFF9F85FF)
    fun textButtonColor(): Color = Color(0xFF111717)
    fun actionColorLight(): Color = Color(0xFF111717)
    fun actionColorDark(): Color = Color(0xFFFFFFFF)
    fun cardColor(): Color = Color(0xFFFAF5F0)
    fun defaultTint(): Color = Color(0xFF646464)
}
