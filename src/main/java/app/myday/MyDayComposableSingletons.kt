/*
 * Holds empty composable content for a navigation destination as one shared lambda.
 */
package app.myday

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object MyDayComposableSingletons {
    val composable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}
}
