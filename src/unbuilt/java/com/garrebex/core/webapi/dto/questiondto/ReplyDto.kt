/*
 * Pairs a dimension id with a non-null list of chosen response option ids.
 */
package com.garrebex.core.webapi.dto.questiondto

data class ReplyDto(
    val dimensionId: String?,
    val responseOptionsIds: List<String>
)
