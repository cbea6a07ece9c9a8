/*
 * One selectable answer with an id, title and icon fields, all nullable.
 */
package com.garrebex.core.webapi.dto.questiondto

data class ResponseOptionDto(
    val responseOptionId: String?,
    val title: String?,
    val iconId: String?,
    val iconUrl: String?
)
