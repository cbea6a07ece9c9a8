/*
 * Builds the navigation host on the fragment's nav controller. It opens at the "start" route,
 * which shows a prebuilt composable, and adds the activity graph's destinations to the same graph.
 */
package com.garrebex.androidapp.ui.myday

import app.activity.addActivityGraph
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.myday.MyDayComposableSingletons

internal class NavHostContent(
    private val fragment: MyDayFragment,
) {
    @Composable
    public fun Content() {
        val navController = fragment.navController

        NavHost(
            navController = navController,
            startDestination = "start",
        ) {
            composable(
                route = "start",
                content = MyDayComposableSingletons.composable,
            )

            // Gets the same controller that drives this host.
            addActivityGraph(
                fragment.navController,
            )
        }
    }
}
