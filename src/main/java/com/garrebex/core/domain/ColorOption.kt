/*
 * Selectable theme color whose equality and hash use only the color value, ignoring the id and
 * premium flag.
 */
package com.garrebex.core.domain

data class ColorOption(val id: String, val color: Int, val isPremium: Boolean) {

    override fun equals(other: Any?): Boolean {
        return other is ColorOption && this.color == other.color
    }

    override fun hashCode(): Int {
        return this.color
    }
}
