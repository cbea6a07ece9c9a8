/*
 * Adds the time picker route to the navigation graph and sends the chosen time to the ViewModel
 * scoped to the "Activity" back stack entry, so the picked time lands in that screen's state.
 */
package app.ui.timepicker

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.garrebex.androidapp.ui.common.activity.ActivityViewModel

fun NavGraphBuilder.timePickerDestination(
    navController: NavHostController,
    onNavigateBack: () -> Unit
) {
    composable(TimePickerRoute.route, TimePickerRoute.arguments, emptyList()) { navBackStackEntry: NavBackStackEntry ->
      val parentEntry = remember(navBackStackEntry) {
            navController.getBackStackEntry("Activity")
        }
        val activityViewModel: ActivityViewModel = hiltViewModel(parentEntry)
        TimePickerScreen(
            onTimeSelected = { hour, minute ->
                activityViewModel.setTime(hour, minute)
            },
            onNavigateBack = onNavigateBack
        )
    }
}
