package com.garrebex.core.storage.datastore.colors

import com.garrebex.core.storage.realm.model.ext.toColor
import i1.n1_2
import i1.p1_2
import kotlinx.serialization.Serializable

@Serializable
data class ColorData(
    val color: Int = p1_2.j(n1_2.b.d()),
    val isPremium: Boolean = true,
    var visibility: DataVisibility = DataVisibility.Deletable,
) {
    /**
     * Colors built from a hex string count as built-ins, so they start Undeletable.
     */
    constructor(color: String, isPremium: Boolean) : this(
        color = color.toColor(),
        isPremium = isPremium,
        visibility = DataVisibility.Undeletable,
    )
}
