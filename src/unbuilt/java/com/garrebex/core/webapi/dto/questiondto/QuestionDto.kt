/*
 * Holds one question's title, texts, optional flag, answer type and nullable choice list, plus
 * conditional dimension and response ids.
 */
package com.garrebex.core.webapi.dto.questiondto

data class QuestionDto(
    val dimensionId: String?,
    val title: String?,
    val description: String?,
    val bottomText: String?,
    val isOptional: Boolean,
    val questionType: QuestionType,
    val conditionalDimensionId: String?,
    val conditionalResponseId: String?,
    val responseOptions: List<ResponseOptionDto>?
)
