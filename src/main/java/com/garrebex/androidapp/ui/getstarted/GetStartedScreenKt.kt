/*
 * Drives the onboarding flow as one composable. It reads the current step from the view model's
 * observed state and cross-fades to the matching step screen whenever that step changes. Each
 * branch wires its screen's callbacks either to the view model, which creates activities and
 * updates the step, or to the caller's onStateChanged and onClose. The steps run Splash, Intro,
 * Profile, Permission, Goals, Notification. The screen moves only when viewData.state changes, so
 * steps routed through onStateChanged advance only if the caller turns them into a state change;
 * with the default empty callback they stay put.
 */
package com.garrebex.androidapp.ui.getstarted

import android.Manifest
import android.os.Build
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.getstarted.flow.CheckInMorningContent
import app.getstarted.flow.CheckInTomorrowContent
import app.getstarted.flow.EnableNotificationContent
import app.getstarted.flow.FirstActivityContent
import app.getstarted.flow.GetStartedContent
import app.getstarted.flow.GoalsContent
import androidx.compose.ui.unit.IntSize
import app.compose.PermissionCheck
import app.compose.PermissionScreen
import app.compose.AppTheme
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing

@OptIn(ExperimentalAnimationApi::class, ExperimentalPermissionsApi::class)
@Composable
fun GetStartedScreen(
    viewModel: GetStartedViewModel,
    onClose: () -> Unit = {},
    onStateChanged: (GetStartedViewState) -> Unit = {},
) {
    // Keyed on viewModel, so the state holder is fetched again only for a different view model.
    // Reading it through the delegate makes this composable recompose when it changes.
    val viewData by remember(viewModel) { viewModel.uiStateFlow }
    // Held the same way. The Permission step reads shouldRequestPermission from it and also passes
    // it to EnableNotificationContent.
    val permissions by remember(viewModel) { viewModel.notificationPermissionState() }

    AppTheme {
        // The new step fades in over 600 ms while the old one fades out over the same 600 ms, so
        // the two overlap for the whole transition.
        AnimatedContent(
            targetState = viewData.state,
            transitionSpec = {
                fadeIn(
                    animationSpec = tween(600, easing = LinearOutSlowInEasing)
                ) with fadeOut(
                    animationSpec = tween(600, easing = FastOutLinearInEasing)
                ) using SizeTransform { _, _ ->
                    if (viewData.state == GetStartedViewState.IntroState) {
                        // The result is not used; the size animation is always the tween below.
                        IntSize(200, 200)
                    }
                    // Any size difference between the two step screens animates over the same 600
                    // ms.
                    tween(600, easing = FastOutSlowInEasing)
                }
            },
            label = ""
        ) { targetState ->
            when (targetState) {
                is GetStartedViewState.SplashState -> {
                    GetStartedContent(
                        onChoice = { onStateChanged(GetStartedViewState.IntroState) }
                    )
                }
                is GetStartedViewState.IntroState -> {
                    // The picked time is stored as a scheduled activity before the step moves on
                    // to ProfileState.
                    CheckInMorningContent(
                        viewState = targetState,
                        onTimeChanged = { title, description, scheduleHour, scheduleMinute ->
                            viewModel.createScheduledActivity(title, description, scheduleHour, scheduleMinute)
                            viewModel.updateViewState(GetStartedViewState.ProfileState)
                        }
                    )
                }
                is GetStartedViewState.ProfileState -> {
                    CheckInTomorrowContent(
                        viewState = targetState,
                        onSave = { title, description, scheduleHour, scheduleMinute ->
                            viewModel.createScheduledActivity(title, description, scheduleHour, scheduleMinute)
                            viewModel.updateViewState(GetStartedViewState.PermissionState)
                        }
                    )
                }
                is GetStartedViewState.PermissionState -> {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33. On older
                    // versions the check and the request screen are skipped, and only the
                    // notification content is shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PermissionCheck(permission = Manifest.permission.POST_NOTIFICATIONS) { permissionStatus ->
                            viewModel.onPermissionStatusChanged(permissionStatus)
                        }
                        // The request screen appears only while the permission state says to ask,
                        // and its result goes to onPermissionResult.
                        if (permissions.shouldRequestPermission) {
                            PermissionScreen(
                                permission = Manifest.permission.POST_NOTIFICATIONS,
                                viewModel::onPermissionResult
                            )
                        }
                    }

                    // Shown on every API level. Continuing hands the request to the view model,
                    // while onStateChange passes the move to GoalsState to the caller.
                    EnableNotificationContent(
                        viewState = permissions,
                        onStateChange = { onStateChanged(GetStartedViewState.GoalsState) },
                        onContinue = { viewModel.onNotificationsRequested() }
                    )
                }
                is GetStartedViewState.GoalsState -> {
                    GoalsContent(
                        onNext = { onStateChanged(GetStartedViewState.NotificationState) }
                    )
                }
                is GetStartedViewState.NotificationState -> {
                    // Last step. Submitting creates an activity with the entered title, and
                    // continuing leaves the flow through onClose.
                    FirstActivityContent(
                        onContinue = onClose,
                        onSubmit = { title -> viewModel.createActivity(title) }
                    )
                }
            }
        }
    }
}
