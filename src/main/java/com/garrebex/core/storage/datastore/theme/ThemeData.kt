/*
 * Serializable theme settings, where selectedColor stays null until a color is first saved.
 */
package com.garrebex.core.storage.datastore.theme

import kotlinx.serialization.Serializable

@Serializable
data class ThemeData(
    val selectedColor: String? = null,
)
