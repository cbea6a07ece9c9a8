/*
 * Shows the landing flow for a view model. The current step in events picks the content, and
 * uiState feeds the questions to it. User actions call back into view model methods. The Closed
 * step calls onClose once, and system back finishes the hosting activity.
 */
package com.garrebex.androidapp.ui.authorization.landing

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun LandingScreen(
    viewModel: LandingViewModel,
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Both holders are looked up once per view model instance, and their values are read below on
    // each composition.
    val questionsState = remember(viewModel) { viewModel.uiState }
    val landingState = remember(viewModel) { viewModel.events }
    // The screen must be hosted where the context is an Activity, or this cast throws.
    val activity = LocalContext.current as Activity

    // This handler is always enabled, so back finishes the activity in every step, including the
    // questionnaire, and onBack is not called.
    BackHandler(true) {
        activity.finish()
    }

    // Only Loading carries data, and its flag goes to the loading content.
    when (val state = landingState.value.state) {
        is LandingState.Introduction ->
            LandingContent(
                viewData = questionsState.value,
                onContinueClick = viewModel::showCompletion,
                onAlreadyGotAccountClick = onBack,
                onRetryClick = viewModel::loadQuestions,
            )
        is LandingState.Questionnaire ->
            LandingQuestionnaire(
                viewData = questionsState.value,
                onBack = viewModel::submitAnswers,
                onAnswerChanged = viewModel::selectResponses,
                onFinished = viewModel::finishAnswers,
            )
        is LandingState.Loading -> LandingLoadingContent(state.loading, onClose)
        is LandingState.Closed -> LaunchedEffect(Unit) { onClose() }
    }

    // The Unit key runs this once per entry into composition, not on recomposition. A recreated
    // screen keeps the questions (and answers) its view model already holds.
    LaunchedEffect(Unit) {
        if (questionsState.value.questions.isEmpty()) viewModel.loadQuestions()
    }
}
