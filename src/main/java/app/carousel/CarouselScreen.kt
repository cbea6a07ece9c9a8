/*
 * Draws the onboarding carousel from the view model's state and turns a notification toggle into a
 * permission request or a caller callback. A toggle in CarouselContent sets a local flag. A
 * LaunchedEffect keyed on that flag asks for POST_NOTIFICATIONS on Android 13+ and calls
 * onEnableNotifications on older versions. A grant selects the Notification page. A denial clears
 * the flag. On Android 13+ each recomposition also reports the current permission status to the
 * view model.
 */
package app.carousel

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.garrebex.androidapp.ui.myday.carousel.CarouselViewModel

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CarouselScreen(
    viewModel: CarouselViewModel,
    onRefresh: () -> Unit = {},
    onGotoMyDay: () -> Unit = {},
    openRoutineForm: () -> Unit = {},
    showAddActivityOptions: () -> Unit = {},
    onEnableNotifications: () -> Unit = {},
    onCalendarClick: () -> Unit = {}
) {
    // This is a delegated read, so recomposition follows the view model's state; it is remembered
    // per viewModel, so a new view model gives a new source.
    val viewData by remember(viewModel) { viewModel.uiStateFlow }
    // This flag is true while an enable request from the content is outstanding and keys the
    // LaunchedEffect below.
    var pendingNotificationRequest by remember { mutableStateOf(false) }
    val notificationsPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // A grant selects the notification page through the same path as a card click.
            viewModel.selectType(OnboardingPage.Notification)
        } else {
            // Clearing the flag on denial lets a later enable change the effect key again and
            // re-run the request.
            pendingNotificationRequest = false
        }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val notificationPermissionState = rememberPermissionState(
            permission = Manifest.permission.POST_NOTIFICATIONS
        )
        // This runs on every recomposition on Android 13+ and passes the current status to the
        // view model.
        viewModel.onPermissionStatusChanged(notificationPermissionState.status)
    }

    // With no cards nothing is drawn, but the permission logic around it still runs.
    if (viewData.cards.isNotEmpty()) {
        CarouselContent(
            viewData = viewData,
            onItemClick = viewModel::selectType,
            onActivityClick = onGotoMyDay,
            onCalendarClick = onCalendarClick,
            onPlanClick = openRoutineForm,
            onNotificationsChanged = { isEnable ->
                pendingNotificationRequest = isEnable
            }
        )
    }

    LaunchedEffect(pendingNotificationRequest) {
        // The effect also runs when the flag turns false, and then it does nothing.
        if (pendingNotificationRequest) {
            // Android 13+ needs the runtime notification permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Android 12 and below have no runtime notification permission, so enabling is
                // left to the caller.
                onEnableNotifications()
            }
        }
    }
}
