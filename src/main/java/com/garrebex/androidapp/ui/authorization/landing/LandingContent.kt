/*
 * Compose screens for a landing and onboarding flow, all driven by LandingViewData and callbacks,
 * with no state kept outside composition. LandingContent shows the welcome screen: its main button
 * either continues or retries, depending on viewData.error. LandingLoadingContent plays a one-shot
 * Lottie animation and calls onComplete once the animation has ended and the caller allows it.
 * LandingQuestionnaire pages through viewData.questions with a HorizontalPager, rendering each
 * page with LandingQuestion. A confirmed answer goes up through onAnswerChanged and then either
 * finishes the flow or moves the pager forward. The pager state is shared by the back handler, the
 * progress row and the answer callback.
 */
package com.garrebex.androidapp.ui.authorization.landing

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.garrebex.androidapp.R
import design.progressTrackDark
import design.progressTrackLight
import design.rememberIsTablet
import dimens.maxContentWidth
import app.landing.LandingComposables
import app.landing.LandingViewData
import theme.AppTheme
import kotlinx.coroutines.launch

/**
 * Welcome screen whose primary button has two modes chosen by viewData.error. With no error it
 * calls onContinueClick and shows the get-started label. With an error it calls onRetryClick and
 * shows the update label. It is enabled once questions are loaded or an error is present. So with
 * no error and an empty question list it stays disabled.
 */
@Composable
fun LandingContent(
    viewData: LandingViewData,
    onContinueClick: () -> Unit = {},
    onAlreadyGotAccountClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
) {
    // The background drawable follows the system dark theme and is cropped to fill the whole
    // screen before the 32dp padding is applied.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(
                    if (isSystemInDarkTheme()) {
                        R.drawable.landing_dark_background
                    } else {
                        R.drawable.landing_light_background
                    }
                ),
                contentScale = ContentScale.Crop
            )
            .padding(32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Content is capped at maxContentWidth. spacedBy with Alignment.Bottom puts 58dp gaps
        // between the title, the image and the button group, and packs them toward the bottom when
        // there is spare height.
        Column(
            modifier = Modifier
                .sizeIn(maxWidth = maxContentWidth)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(58.dp, Alignment.Bottom)
        ) {
            Text(
                text = stringResource(R.string.welcome_title),
                color = AppTheme.colors.textPrimary,
                fontSize = 36.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.recoleta_medium)),
                textAlign = TextAlign.Center,
                lineHeight = 44.sp
            )

            // As the only weighted child of this column, the image takes all the height left after
            // the title, the buttons and the gaps; ContentScale.Fit keeps its aspect ratio inside
            // that space.
            Image(
                painter = painterResource(R.drawable.landing_page_character),
                contentDescription = null,
                modifier = Modifier
                    .weight(0.6f)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fallback "Error" keeps the text non-null while it animates out after error
                // has turned null, since AnimatedVisibility still composes its content during the
                // exit animation.
                AnimatedVisibility(viewData.error != null) {
                    Text(
                        viewData.error ?: "Error",
                        color = AppTheme.colors.textError
                    )
                }

                Button(
                    onClick = if (viewData.error == null) onContinueClick else onRetryClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp)
                        .padding(horizontal = 10.dp),
                    enabled = viewData.questions.isNotEmpty() || viewData.error != null,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Black,
                        contentColor = Color.White
                    )
                ) {
                    // Cross-fades between a spinner and the label whenever isLoading flips. The
                    // spinner takes LocalContentColor, which inside this Button is the white
                    // contentColor, so it matches the text.
                    AnimatedContent(
                        targetState = viewData.isLoading,
                        label = "Loading button animation"
                    ) {
                        if (it) {
                            CircularProgressIndicator(color = LocalContentColor.current)
                        } else {
                            Text(
                                text = stringResource(
                                    if (viewData.error == null) R.string.onboarding_getstarted_flow1_buttonTitle else R.string.updatePrompt_update
                                ),
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.sf_pro_display_bold)),
                                textAlign = TextAlign.Center,

                                lineHeight = 24.sp
                            )
                        }
                    }
                }
                OutlinedButton(
                    onClick = onAlreadyGotAccountClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp)
                        .padding(horizontal = 10.dp),
                    border = BorderStroke(2.dp, Color.Black),
                    content = LandingComposables.alreadyGotAccountButtonLambda
                )
            }
        }
    }
}

/**
 * Loading screen that calls onComplete only when two conditions hold at once: the animation has
 * played to its end and canComplete is true.
 */
@Composable
fun LandingLoadingContent(
    canComplete: Boolean,
    onComplete: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painter = painterResource(
                    if (isSystemInDarkTheme()) {
                        R.drawable.loading_dark_background
                    } else {
                        R.drawable.loading_light_background
                    }
                ),
                contentScale = ContentScale.Crop
            )
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The composition loads asynchronously from the raw resource. Until it arrives, the
        // animated progress stays at its start.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loading_animation))
        // With the library defaults this plays a single iteration, so progress rises from 0 to 1f
        // once and then stays at 1f.
        val progress by animateLottieCompositionAsState(composition = composition)
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxWidth()
        )

        Text(
            stringResource(R.string.onboarding_getstarted_loading_suggestions_title),
            color = AppTheme.colors.textPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(R.font.recoleta_regular)),
            textAlign = TextAlign.Center,
        )
        // Example: if the animation ends while canComplete is still false, the flag stays false
        // and nothing happens. When canComplete later turns true, the flag becomes true, the
        // effect restarts with the new key and calls onComplete. Keying on the flag means one call
        // per false-to-true change, not one per recomposition.
        val isReadyToComplete = progress == 1f && canComplete
        LaunchedEffect(isReadyToComplete) {
            if (isReadyToComplete) onComplete()
        }
    }
}

/**
 * One question page. Multi-choice questions keep per-response booleans in answers; single-choice
 * questions keep one selectedResponse. The bottom button hands the result to onAnswerSelected
 * together with the question id.
 */
@Composable
fun LandingQuestion(
    currentQuestion: LandingQuestion,
    onAnswerSelected: (String, Map<LandingQuestion.Response, Boolean>) -> Unit = { _, _ -> },
) {
    // The map is seeded once from currentQuestion.responses and is not keyed on the question. Its
    // contents live as long as this composable stays in composition, so the pager's pages each
    // keep their own map.
    val answers = remember { mutableStateMapOf(*currentQuestion.responses.map { it.key to it.value }
        .toTypedArray()) }
    // Used only for single-choice questions; null means nothing picked yet, which keeps the
    // continue button disabled.
    var selectedResponse by remember { mutableStateOf<LandingQuestion.Response?>(null) }
    Column (modifier = Modifier.sizeIn(maxWidth = maxContentWidth).fillMaxWidth()) {
        Text(
            text = currentQuestion.title,
            color = if(isSystemInDarkTheme()) AppTheme.colors.textPrimaryDark else AppTheme.colors.textPrimary,
            fontSize = 36.sp,
            fontFamily = FontFamily(Font(R.font.recoleta_regular)),
            fontWeight = FontWeight(500),
            lineHeight = 44.sp
        )
        Text(
            text = currentQuestion.description,
            color = if(isSystemInDarkTheme()) AppTheme.colors.textPrimaryDark else AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.sf)),
            fontWeight = FontWeight(400),
            lineHeight = 20.sp
        )
        Image(
            painter = painterResource(currentQuestion.image),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.End)
                .sizeIn(maxHeight = 132.dp),
        )
        LazyColumn(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Buttons follow the key order of the responses map. Each border is highlighted when
            // that response is the single selection or is marked true in answers.
            items(currentQuestion.responses.keys.toList()) {
                OutlinedButton(
                    onClick = {
                        if(currentQuestion.canAnswerMultiple)
                        {
                            // Unknown responses stay unselected; known ones toggle
                            answers[it] = answers[it] == false
                        }
                        else {
                            // Picking another response replaces the previous one, so at most one
                            // is selected.
                            selectedResponse = it
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp)
                        .padding(horizontal = 10.dp),
                    border = BorderStroke(3.dp,if(selectedResponse == it || answers[it] == true) AppTheme.colors.borderSelected else AppTheme.colors.borderUnselected)
                ) {
                    Text(
                        text = it.text,
                        color = if(isSystemInDarkTheme()) AppTheme.colors.textPrimaryDark else AppTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(
                            Font(R.font.sf_pro_display_bold)
                        ),
                        lineHeight = 24.sp
                    )
                }
            }
        }
        Spacer(modifier = Modifier.sizeIn(minHeight = 12.dp))
        // Enabled when at least one map entry is true (multi-choice) or when a response has been
        // picked (single-choice).
        Button(
            onClick = {
                if (currentQuestion.canAnswerMultiple) {
                    // Passes the whole live map, including entries still false, so the receiver
                    // sees every response's state rather than only the chosen ones.
                    onAnswerSelected(currentQuestion.id, answers)
                } else {
                    // The button is enabled only when selectedResponse is set, so the !! has a
                    // value here. The result is a one-entry map marking that response true.
                    onAnswerSelected(currentQuestion.id, mapOf(selectedResponse!! to true))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .padding(horizontal = 10.dp),
            enabled = if (currentQuestion.canAnswerMultiple) answers.containsValue(true) else selectedResponse != null,
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.buttonBackground,
                contentColor = AppTheme.colors.buttonContent,
                disabledContainerColor = AppTheme.colors.buttonDisabledBackground,
                disabledContentColor = AppTheme.colors.buttonDisabledContent
            ),
            content = LandingComposables.continueButtonLambda
        )
        // Bottom spacing so the button does not sit against the screen edge.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Pager-based questionnaire over viewData.questions. Back navigation steps to the previous page
 * before leaving. A confirmed answer is reported, then either ends the flow on the last page or
 * advances and scrolls back to the top.
 */
@Composable
fun LandingQuestionnaire(
    viewData: LandingViewData,
    onBack: () -> Unit = {},
    onAnswerChanged: (String, Map<LandingQuestion.Response, Boolean>) -> Unit = { _, _ -> },
    onFinished: () -> Unit = {}
) {
    // The page count is read through a lambda, so the pager follows changes in the question list
    // size.
    val pagerState = rememberPagerState(pageCount = {viewData.questions.size})
    val scope = rememberCoroutineScope()

    // System back on page 2 animates to page 1; only on page 0 does it call onBack. Launching in
    // the remembered scope is needed because animateScrollToPage suspends.
    BackHandler {
        if (pagerState.currentPage > 0) {
            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
        } else {
            onBack()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Unlike system back, this icon always calls onBack directly, whatever the current page.
        // While loading it shows a spinner in place of the arrow but stays clickable.
        IconButton(
            onClick = onBack,
            modifier = Modifier.align(Alignment.End)
        ) {
            if (viewData.isLoading) {
                CircularProgressIndicator()
            } else {
                Icon(
                    Icons.Default.ArrowBack,
                    null,
                    tint = if (isSystemInDarkTheme()) AppTheme.colors.textPrimaryDark else AppTheme.colors.textPrimary
                )
            }
        }

        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            val scrollState = rememberScrollState()
            val isWide by rememberIsTablet()
            // verticalScroll gives unbounded height, so the explicit height is needed for
            // LandingQuestion's weighted LazyColumn to measure. Tablets use the box width as the
            // height, other devices use the available height.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .height(if (isWide) maxWidth else maxHeight)
                    .sizeIn(maxWidth = maxContentWidth),
                verticalArrangement = Arrangement.spacedBy(18.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(0.35f)
                        .align(Alignment.Start),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Progress counts the current page as done; for example, page 0 of 4 questions
                    // shows 1/4 = 0.25 and the last page shows 1.0.
                    LinearProgressIndicator(
                        progress = (pagerState.currentPage + 1).toFloat() / viewData.questions.size,
                        modifier = Modifier
                            .weight(0.25f)
                            .height(12.dp)
                            .clip(RoundedCornerShape(16.dp)),
                        color = if (isSystemInDarkTheme()) AppTheme.colors.textPrimaryDark else AppTheme.colors.textPrimary,
                        trackColor = if (isSystemInDarkTheme()) progressTrackDark else progressTrackLight
                    )
                    // Formats the one-based page number and the total, for example 2 and 5 on the
                    // second of five pages.
                    Text(
                        stringResource(R.string._0025_0040_of__0025_0040, pagerState.currentPage + 1, viewData.questions.size),
                        color = if (isSystemInDarkTheme()) AppTheme.colors.textPrimaryDark else AppTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(
                            Font(R.font.sf_pro_display_bold)
                        ),
                        fontWeight = FontWeight(400),
                    )
                }

                HorizontalPager(
                    state = pagerState
                ) {
                    // The answer is always reported first. If the pager is on the last page, for
                    // example page 2 of 3 questions, onFinished follows. Otherwise the pager
                    // advances. The check uses pagerState.currentPage rather than this page's
                    // index.
                    LandingQuestion(
                        currentQuestion = viewData.questions[it],
                        onAnswerSelected = { qId, responses ->
                            onAnswerChanged(qId, responses)
                            if (pagerState.currentPage == (viewData.questions.size - 1)) {
                                onFinished()
                            } else {
                                scope.launch {
                                    // Two child coroutines run concurrently, so the slide to the
                                    // next page and the scroll back to the top animate together
                                    // instead of one after the other.
                                    launch {
                                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                    }
                                    launch {
                                        scrollState.animateScrollTo(0)
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
