package com.garrebex.androidapp.ui.getstarted

import android.Manifest
import android.os.Build
import androidx.compose.animation.AnimatedContent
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
import onboarding.EnableNotificationContent
import app.getstarted.flow.FirstActivityContent
import onboarding.GetStartedContent
import onboarding.GoalsContent
import q2.r_2
import runtimepermissions.checkPermission
import runtimepermissions.requestPermission
import theme.AppTheme
import u.i0_2

@Composable
fun GetStartedScreen(
    viewModel: GetStartedViewModel,
    onClose: () -> Unit = {},
    onStateChanged: (GetStartedViewState) -> Unit = {},
) {
    // Keyed on viewModel, so the observation is created again only when a different view model is
    // passed in.
    val viewData by remember(viewModel) { viewModel.observeViewData() }
    val permissions by remember(viewModel) { viewModel.observePermissionState() }

    AppTheme {
        // Each state change cross-fades over 600 ms. Any state not handled below would be a
        // compile error, because the when is exhaustive.
        AnimatedContent(
            targetState = viewData.state,
            transitionSpec = {
                fadeIn(
                    animationSpec = tween(600, easing = i0_2.m())
                ) with fadeOut(
                    animationSpec = tween(600, easing = i0_2.o())
                ) using SizeTransform { _, _ ->
                    if (viewData.state == GetStartedViewState.IntroState) {
                        // The result is not used; the size animation is always the tween below.
                        r_2.a(200, 200)
                    }
                    // The size change always uses this 600 ms tween, whichever state is shown.
                    tween(600, easing = i0_2.n())
                }
            },
            label = ""
        ) { targetState ->
            when (targetState) {
                is GetStartedViewState.SplashState -> {
                    // Splash, Permission and Goals hand the next state to the caller through
                    // onStateChanged. Intro and Profile set it on the view model directly.
                    GetStartedContent(
                        onNext = { onStateChanged(GetStartedViewState.IntroState) }
                    )
                }
                is GetStartedViewState.IntroState -> {
                    // The check-in is saved before the state moves on, so it is stored before the
                    // next step shows.
                    CheckInMorningContent(
                        data = targetState,
                        onDone = { title, description, scheduleHour, scheduleMinute ->
                            viewModel.saveCheckIn(title, description, scheduleHour, scheduleMinute)
                            viewModel.updateState(GetStartedViewState.ProfileState)
                        }
                    )
                }
                is GetStartedViewState.ProfileState -> {
                    CheckInTomorrowContent(
                        data = targetState,
                        onDone = { title, description, scheduleHour, scheduleMinute ->
                            viewModel.saveCheckIn(title, description, scheduleHour, scheduleMinute)
                            viewModel.updateState(GetStartedViewState.PermissionState)
                        }
                    )
                }
                is GetStartedViewState.PermissionState -> {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33. On older
                    // versions no check or request is made.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        checkPermission(permission = Manifest.permission.POST_NOTIFICATIONS) { permissionStatus ->
                            viewModel.onPermissionStatusChanged(permissionStatus)
                        }
                        // The system dialog is shown only when the permission state asks for it,
                        // and its result goes back to the view model.
                        if (permissions.shouldRequestPermission) {
                            requestPermission(
                                permission = Manifest.permission.POST_NOTIFICATIONS,
                                viewModel::onPermissionDialogResult
                            )
                        }
                    }

                    EnableNotificationContent(
                        data = permissions,
                        onNext = { onStateChanged(GetStartedViewState.GoalsState) },
                        onEnable = { viewModel.onEnableNotificationsClicked() }
                    )
                }
                is GetStartedViewState.GoalsState -> {
                    GoalsContent(
                        onNext = { onStateChanged(GetStartedViewState.NotificationState) }
                    )
                }
                is GetStartedViewState.NotificationState -> {
                    // onDone creates the activity without leaving. Only onNext closes the flow.
                    FirstActivityContent(
                        onNext = onClose,
                        onDone = { title -> viewModel.createFirstActivity(title) }
                    )
                }
            }
        }
    }
}
