/*
 * Groups icons under a category id, with an optional ordering index.
 */
package com.garrebex.core.data.webapi.dto

data class IconCategoryDto(
    val iconCategoryId: String,
    val index: Int?,
    val icons: List<IconDto>
)
