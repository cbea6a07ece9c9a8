/*
 * Drives the landing questionnaire screen. loadQuestions fills uiState with questions from the
 * repository and records the questionnaire id. selectResponses rewrites the selection of one
 * question. submitAnswers and finishAnswers send one reply per question, and screen transitions
 * are published through events as LandingState values. Both sending methods read questionnaireId,
 * so a successful loadQuestions must come first.
 */
package com.garrebex.androidapp.ui.authorization.landing

import androidx.lifecycle.viewModelScope
import app.landing.LandingViewData
import org.threeten.bp.LocalDateTime
import com.garrebex.core.Result
import com.garrebex.core.repository.LandingRepository
import com.garrebex.core.request.requests.auth.landing.answer.Replies
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import subscription.StateViewModel

internal class LandingViewModel(
    private val repository: LandingRepository,
    private val dispatcher: CoroutineDispatcher,
) :
    StateViewModel<LandingViewData, LandingViewState, LandingState>(LandingViewData(), LandingViewState()) {

    /**
     * Set only by a successful loadQuestions; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var questionnaireId: String

    fun selectResponses(
        questionId: String,
        responseIds: Map<LandingQuestion.Response, Boolean>
    ) {
        viewModelScope.launch {
            val questions = uiState.value.questions.toMutableList()
            // An unknown question id leaves the state unchanged.
            val landingQuestion = questions.find { it.id == questionId } ?: return@launch
            // A single-answer question keeps at most one selected response, while a multi-answer
            // question takes the given map as it is.
            val newQuestion = if (!landingQuestion.canAnswerMultiple) {
                // Исключаем остальные ответы, если может быть один ответ
                val newResponses = landingQuestion.responses.toMutableMap()
                // Помечаем, был ли выбран ответ в этом методе, чтобы мы не исключили все
                var wasCompletedQuestion = false
                // Walks the question's own responses in map order and keeps only the first one
                // that responseIds marks true. For example, responses A, B, C with A and C marked
                // gives A true, B false and C false.
                newResponses.replaceAll { response, _ ->
                    when {
                        // Если ответ не выбран, то отключаем
                        // Если ответ уже выбран в этом методе, то отключаем
                        responseIds[response] != true || wasCompletedQuestion -> false
                        else -> {
                            // Записываем, что вопрос был завершен, чтобы остальные мы отключили
                            wasCompletedQuestion = true
                            true
                        }
                    }
                }
                landingQuestion.copy(
                    responses = newResponses
                )
            } else {
                landingQuestion.copy(
                    responses = responseIds
                )
            }
            // indexOf uses data class equality, and landingQuestion was found in this same list,
            // so the index points at the original question.
            questions[questions.indexOf(landingQuestion)] = newQuestion
            uiState.value = uiState.value.copy(questions = questions)
        }
    }

    fun submitAnswers() {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(isLoading = true)
            val replies = Replies(
                questionnaireId,
                LocalDateTime.now(),
                uiState.value.questions.map { it.toReply() }
            )
            // The repository call and the Closed event both run on the injected dispatcher, so
            // Closed is published only after answer returns.
            withContext(dispatcher) {
                repository.answer(replies)
                events.value = events.value.copy(state = LandingState.Closed())
            }
        }
    }

    fun showCompletion() {
        viewModelScope.launch {
            events.value = events.value.copy(state = LandingState.Questionnaire())
        }
    }

    fun finishAnswers() {
        viewModelScope.launch {
            // Loading() is published before sending, and Loading(true) is published after the
            // repository call returns.
            events.value = events.value.copy(state = LandingState.Loading())
            val replies = Replies(
                questionnaireId,
                LocalDateTime.now(),
                uiState.value.questions.map { it.toReply() }
            )
            withContext(dispatcher) {
                repository.answer(replies)
                events.value = events.value.copy(state = LandingState.Loading(true))
            }
        }
    }

    fun loadQuestions() {
        // The whole load, state updates included, runs on the injected dispatcher, and error is
        // cleared first so that a retry starts without the old message.
        viewModelScope.launch(dispatcher) {
            uiState.value = uiState.value.copy(error = null, isLoading = true)
            val result = repository.questions()
            when (result) {
                is Result.Failure -> {
                    uiState.value =
                        uiState.value.copy(isLoading = false, error = "Check your internet")
                }
                is com.garrebex.core.Result.Success -> {
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        questions = result.data.toQuestionUiModels()
                    )
                    // Stored here for the sending methods, which put it in every Replies they
                    // build.
                    questionnaireId = result.data.questionSetId
                }
            }
        }
    }
}
