/*
 * Models a question set as returned by the server: each question belongs to a dimension, has a
 * QuestionType, and may carry conditional ids and response options.
 */
package com.garrebex.core.request.requests.auth.landing.questions

import org.threeten.bp.LocalDateTime

data class Questions constructor(
    val questionSetId: String,
    val questionDateTime: LocalDateTime?,
    val questions: List<Question>,
) {
    data class Question constructor(
        val dimensionId: String,
        val title: String,
        val description: String?,
        val bottomText: String?,
        val isOptional: Boolean,
        val questionType: QuestionType,
        val conditionalDimensionId: String?,
        val conditionalResponseId: String?,
        val promptTitle: String?,
        val responseOptions: List<ResponseOption>?,
    ) {
        @Suppress("unused")
        enum class QuestionType(val type: String) {
            NumericSteps("NumericSteps"),
            Thumbs("Thumbs"),
            Smileys("Smileys"),
            Boolean("Boolean"),
            SingularAnswer("SingularAnswer"),
            MultipleAnswers("MultipleAnswers")
        }

        data class ResponseOption constructor(
            val responseOptionId: String,
            val title: String,
            val iconId: String?,
            val iconUrl: String?
        )
    }
}
