/*
 * Pairs a selected color with its on-color, and both default to unspecified. Default can only be
 * read during composition, and it takes its selected color from the theme.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

data class SelectedColors(
    val selected: Color = Color.Unspecified,
    val onSelected: Color = Color.Unspecified,
) {
    companion object {
        /**
         * Being a composable getter, each read builds a new instance from the current swatchP.
         */
        val Default: SelectedColors
            @Composable get() =
                SelectedColors(selected = AppTheme.colors.swatchP)
    }
}
