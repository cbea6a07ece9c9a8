/*
 * Exposes a composition local of SelectedColors whose fallback leaves both colors unspecified.
 * isDefault looks only at selected, so onSelected never affects it.
 */
package app.theme

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

private val LocalSelectedColors =
    compositionLocalOf {
        SelectedColors(
            selected = Color.Unspecified,
            onSelected = Color.Unspecified,
        )
    }

val localSelectedColors get() = LocalSelectedColors

val SelectedColors.isDefault get() = selected == Color.Unspecified
