package app.datepicker

import androidx.navigation.NamedNavArgument

/**
 * The date picker's destination inside the nested "Activity" graph.
 */
object DatePickerRoute {
    const val route: String = "DatePickerPage"
    val arguments: List<NamedNavArgument> = emptyList()
}
