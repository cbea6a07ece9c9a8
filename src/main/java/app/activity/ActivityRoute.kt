package app.activity

import androidx.navigation.NamedNavArgument

/**
 * The activity screen's destination inside the nested "Activity" graph.
 */
object ActivityRoute {
    const val activity: String = "ActivityPage"
    val arguments: List<NamedNavArgument> = emptyList()
}
