/*
 * Describes one icon by id and URL, with an optional file extension and IconType.
 */
package com.garrebex.core.data.webapi.dto

import com.garrebex.core.data.database.IconType

data class IconDto(
    val iconId: String,
    val url: String,
    val extension: String?,
    val iconType: IconType?
)
