package app.ui.timepicker

import androidx.navigation.NamedNavArgument

/**
 * The time picker's destination inside the nested "Activity" graph.
 */
object TimePickerRoute {
    const val route: String = "TimePickerPage"
    val arguments: List<NamedNavArgument> = emptyList()
}
