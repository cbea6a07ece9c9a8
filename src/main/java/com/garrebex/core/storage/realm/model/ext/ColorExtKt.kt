/*
 * Converts hex color strings without a leading '#' to color ints and back; a null or unparsable
 * string gives 0, and toHexColor maps 0 back to null because its alpha is zero.
 */
package com.garrebex.core.storage.realm.model.ext

import android.graphics.Color

fun String?.toColor(): Int {
    var color = 0
    if (this != null) {
        try {
            color = Color.parseColor("#$this")
        } catch (e: IllegalArgumentException) {
            //invalid hex
        }
    }
    return color
}

fun Int.toHexColor(): String? {
    val color = this
    return if (Color.alpha(color) == 0) {
        null
    } else String.format("#%06X", 0xFFFFFF and color).replace("#", "")
}
