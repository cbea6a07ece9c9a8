/*
 * Serializable stored color: ARGB int, premium flag, and a visibility that decides whether removal
 * deletes or hides it.
 */
package com.garrebex.core.storage.datastore.colors

import com.garrebex.core.storage.realm.model.ext.toColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.serialization.Serializable

@Serializable
data class ColorData(
    val color: Int = Color.Transparent.toArgb(),
    val isPremium: Boolean = true,
    var visibility: DataVisibility = DataVisibility.Deletable,
) {
    /**
     * String-built entries are Undeletable, so remove hides rather than deletes them.
     */
    constructor(color: String, isPremium: Boolean) : this(
        color = color.toColor(),
        isPremium = isPremium,
        visibility = DataVisibility.Undeletable,
    )
}
