/*
 * Icon sources; each type string is the text stored in the database column.
 */
package com.garrebex.core.data.database

enum class IconType(val type: String) {
    None("None"),
    TiimoIcon("TiimoIcon"),
    UserIcon("UserIcon"),
}
