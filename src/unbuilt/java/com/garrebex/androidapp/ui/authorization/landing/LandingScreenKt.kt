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
    val questionsState = remember(viewModel) { viewModel.questions }
    val landingState = remember(viewModel) { viewModel.state }
    // Throws ClassCastException if the composition's context is not itself an Activity.
    val activity = LocalContext.current as Activity

    // System back always finishes the activity, so it never reaches onBack.
    BackHandler(true) {
        activity.finish()
    }

    when (val state = landingState.value.state) {
        is LandingState.Introduction ->
            LandingIntroduction(
                questions = questionsState.value,
                onQuestionnaire = viewModel::startQuestionnaire,
                onBack = onBack,
                onReload = viewModel::refreshQuestions,
            )
        is LandingState.Questionnaire ->
            LandingQuestionnaire(
                questions = questionsState.value,
                onSkip = viewModel::skipQuestionnaire,
                onSelectAnswer = viewModel::saveResponses,
                onCompletion = viewModel::submitResponses,
            )
        is LandingState.Loading -> LandingLoading(state.loading, onClose)
        is LandingState.Closed -> onClose()
    }

    // The Unit key runs this once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.refreshQuestions()
    }
}
