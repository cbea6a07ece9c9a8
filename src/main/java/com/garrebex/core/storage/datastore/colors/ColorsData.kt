/*
 * Serializable list of stored colors, empty by default, with a vararg shortcut.
 */
package com.garrebex.core.storage.datastore.colors

import kotlinx.serialization.Serializable

@Serializable
data class ColorsData(
    val colors: List<ColorData> = emptyList(),
) {
    constructor(vararg colors: ColorData) : this(colors.toList())
}
