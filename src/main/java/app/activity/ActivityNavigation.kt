/*
 * Registers a nested navigation graph whose start screen is the activity destination, with the
 * date and time pickers as sibling destinations inside it. The graph builder hands the activity
 * destination plain lambdas for navigation, so the screen itself never touches the controller. The
 * activity destination takes its view model from the graph's back stack entry rather than its own,
 * so that view model lives as long as the "Activity" graph stays on the back stack.
 */
package app.activity

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.datepicker.DatePickerRoute
import app.datepicker.datePickerDestination
import app.ui.timepicker.TimePickerRoute
import app.ui.timepicker.timePickerDestination
import com.garrebex.androidapp.ui.common.activity.ActivityViewModel

/**
 * Must be called inside a NavHost builder; the route string "Activity" here must match the one
 * looked up in activityDestination, or the back stack lookup fails.
 */
fun NavGraphBuilder.addActivityGraph(navController: NavHostController) {
    // Nested "Activity" graph holding the activity screen and its pickers
    navigation(
        startDestination = ActivityRoute.activity,
        route = "Activity"
    ) {
        // Add activity destination
        activityDestination(
            navController = navController,
            onNavigateToTimePicker = {
                navController.navigate(TimePickerRoute.route)
            },
            onNavigateToDatePicker = {
                navController.navigate(DatePickerRoute.route)
            },
            onNavigateBack = {
                navController.popBackStack("Activity", true)
            }
        )

        // Picker destinations
        datePickerDestination(navController) {
            // Each picker returns by navigating up to the entry beneath it, normally the activity
            // screen that opened it.
            navController.navigateUp()
        }

        timePickerDestination(navController) {
            navController.navigateUp()
        }
    }
}

fun NavGraphBuilder.activityDestination(
    navController: NavHostController,
    onNavigateToTimePicker: () -> Unit,
    onNavigateToDatePicker: () -> Unit,
    onNavigateBack: () -> Unit
) {
    // Arguments come from ActivityRoute, and the destination has no deep links.
    composable(
        route = ActivityRoute.activity,
        arguments = ActivityRoute.arguments,
        deepLinks = emptyList()
    ) {
        // Get the activity graph entry (parent of this destination)
        val parentEntry = remember(it) {
            // Keyed on the current entry, so the lookup reruns only when this destination's entry
            // changes; getBackStackEntry throws if the "Activity" graph is not on the back stack.
            navController.getBackStackEntry("Activity")
        }

        // Get the ActivityViewModel scoped to the activity graph
        val viewModel = hiltViewModel<ActivityViewModel>(parentEntry)

        ActivityScreen(
            viewModel = viewModel,
            onNavigateToDatePicker = onNavigateToDatePicker,
            onNavigateToTimePicker = onNavigateToTimePicker,
            onNavigateBack = onNavigateBack
        )
    }
}
