/*
 * Pairs a category name with the icons listed under it.
 */
package com.garrebex.core.util

import com.garrebex.core.data.database.Icon

data class IconCategory(
    val categoryName: String,
    val icons: List<Icon>
)
