/*
 * Shape Gson reads from the preference JSON; a missing color becomes transparent.
 */
package com.garrebex.core.storage.datastore.colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

data class TiimoColor(
    val color: Int = Color.Transparent.toArgb(),
    val isPremium: Boolean = true,
)
