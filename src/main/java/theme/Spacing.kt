package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing values shared by the Compose screens. */
val defaultSpacing: Dp = 16.dp

val descriptionSpacing: Dp = 8.dp

val textEndSpacing: Dp = 8.dp

fun spacingMedium(): Dp = 12.dp

fun spacingLarge(): Dp = 24.dp
