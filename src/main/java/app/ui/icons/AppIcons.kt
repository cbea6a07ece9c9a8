package app.ui.icons

import androidx.compose.material.icons.Icons

/**
 * The icon set the Compose screens draw from.
 */
object AppIcons {
    val defaultStyle = Icons.Default
}
