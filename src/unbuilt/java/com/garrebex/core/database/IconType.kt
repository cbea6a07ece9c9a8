/*
 * Icon kinds; each type string is the value DbTypeConverter stores.
 */
package com.garrebex.core.database

enum class IconType(val type: String) {
    None("None"),
    TiimoIcon("TiimoIcon"),
    UserIcon("UserIcon"),
}
