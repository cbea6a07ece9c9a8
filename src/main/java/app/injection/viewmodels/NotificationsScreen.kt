/*
 * Connects the notification preferences view model to the stateless screen content by observing
 * the pending minutes state and passing the lock flag and callbacks straight through.
 */
package app.injection.viewmodels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.garrebex.androidapp.ui.me.notifications.NotificationPreferencesViewModel

@Composable
fun NotificationsScreen(
    viewModel: NotificationPreferencesViewModel,
    showSubscriptionWall: () -> Unit,
    onBackPressed: () -> Unit
) {
    // Remembered per view model, so recompositions keep observing the same state object and it is
    // replaced only when a different view model is passed.
    val state by remember(viewModel) { viewModel.minutesBeforePending }

    NotificationScreenContent(
        state = state,
        featureLocked = viewModel.isFeatureLocked,
        updateMinutesBeforeStart = viewModel::setMinutesBeforePending,
        showSubscriptionWall = { showSubscriptionWall() },
        goBack = { onBackPressed() }
    )
}
