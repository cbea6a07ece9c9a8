/*
 * Groups a nullable question list under a set id and an h_2 value.
 */
package com.garrebex.core.webapi.dto.questiondto

import jk.h_2

data class QuestionSetDto(
    val questionSetId: String?,
    val questionDateTime: h_2?,
    val questions: List<QuestionDto>?
)
