/*
 * Converts the landing questions from the request layer into UI question models, and turns an
 * answered question back into a reply. Each question starts with every response set to false. The
 * reply later keeps only the responses marked true, so the map values carry the user's selection
 * from one function to the other.
 */
package com.garrebex.androidapp.ui.authorization.landing

import com.garrebex.androidapp.R
import com.garrebex.core.request.requests.auth.landing.answer.Replies
import com.garrebex.core.request.requests.auth.landing.questions.Questions

internal fun Questions.toQuestionUiModels(): List<LandingQuestion> =
    questions.mapIndexed { index, question ->
        val questionId = question.dimensionId
        val title = question.title
        val description = question.description.orEmpty()
        // Each option becomes a key that starts unselected. A null option list gives an empty map,
        // so the question shows no responses.
        val responses =
            question.responseOptions
                ?.associate { option -> LandingQuestion.Response(option.responseOptionId, option.title) to false }
                ?: emptyMap()
        // Every other question type allows only one answer.
        val canAnswerMultiple = question.questionType == Questions.Question.QuestionType.MultipleAnswers
        // Known questions get a fixed image, the others one by their position.
        val image =
            when {
                questionId == "signup-i-can-relate-to-question" -> R.drawable.hand_with_clower
                questionId == "signup-my-main-goal-question" -> R.drawable.hand_with_stars
                // The id checks come first, so a known id wins over position. For example,
                // "signup-my-main-goal-question" at index 0 still gets hand_with_stars.
                index == 0 -> R.drawable.hand_with_clower
                index == 1 -> R.drawable.hand_with_stars
                else -> R.drawable.hand_as_heart
            }
        LandingQuestion(
            id = questionId,
            title = title,
            description = description,
            responses = responses,
            canAnswerMultiple = canAnswerMultiple,
            image = image,
        )
    }

/**
 * Keeps the keys whose value is true and sends only their ids. If nothing is selected, the reply
 * has an empty id list.
 */
internal fun LandingQuestion.toReply(): Replies.Reply =
    Replies.Reply(
        dimensionId = id,
        responseOptionsIds =
            responses
                .filter { it.value }
                .keys
                .map { it.id },
    )
