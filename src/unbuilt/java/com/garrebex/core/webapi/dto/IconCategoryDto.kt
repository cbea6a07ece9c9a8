/*
 * Groups a category id with its icons; the index field may be null.
 */
package com.garrebex.core.webapi.dto

data class IconCategoryDto (
    val iconCategoryId: String,
    val index: Int?,
    val icons: List<IconDto>,
)
