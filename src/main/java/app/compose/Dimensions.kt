package app.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing tokens of the app's Compose dialogs.
 */
object Dimensions {
    fun spacing(): Dp = 16.dp
    fun buttonPadding(): Dp = 12.dp
}
