/*
 * Carries the replies for one question set, with a required h_2 value.
 */
package com.garrebex.core.webapi.dto.questiondto

import jk.h_2

data class RepliesDto(
    val questionSetId: String?,
    val dateTime: h_2,
    val replies: List<ReplyDto>
)
