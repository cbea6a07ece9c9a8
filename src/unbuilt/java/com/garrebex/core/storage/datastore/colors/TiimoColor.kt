package com.garrebex.core.storage.datastore.colors

import i1.Color
import i1.toArgb

/**
 * Shape of each entry in the JSON list the migration reads with Gson; color holds an ARGB int.
 */
data class TiimoColor(
    val color: Int = Color.d().toArgb(),
    val isPremium: Boolean = true,
)
