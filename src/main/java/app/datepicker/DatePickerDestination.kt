/*
 * Registers the date picker as a navigation dialog and wires its callbacks to the view model
 * scoped to the "Activity" back stack entry, so the picker shares that screen's instance.
 */
package app.datepicker

import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.dialog
import com.garrebex.androidapp.ui.common.activity.ActivityViewModel

/**
 * Setting usePlatformDefaultWidth to false lifts the platform dialog width cap, which lets the
 * content's 90% width apply.
 */
fun NavGraphBuilder.datePickerDestination(
	navController: NavHostController,
	onNavigateBack: () -> Unit,
) = dialog(
	route = DatePickerRoute.route,
	arguments = DatePickerRoute.arguments,
	deepLinks = emptyList(),
	dialogProperties = DialogProperties(usePlatformDefaultWidth = false),
) {
	// The lookup reruns only when this dialog's entry changes.
	val entry = remember(it) { navController.getBackStackEntry("Activity") }
	val activityViewModel: ActivityViewModel = hiltViewModel(entry)
	DatePickerScreen(
		onDateSelected = activityViewModel::setDate,
		onMoveTo = activityViewModel::clear,
		onCancel = onNavigateBack,
	)
}
