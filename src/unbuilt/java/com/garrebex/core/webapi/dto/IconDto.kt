/*
 * Carries one icon's id and URL; extension and iconType may be null.
 */
package com.garrebex.core.webapi.dto

import com.garrebex.core.database.IconType

data class IconDto (
    val iconId: String,
    val url: String,
    val extension: String?,
    val iconType: IconType?,
)
