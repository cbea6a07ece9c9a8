package app.loading

import androidx.navigation.NamedNavArgument

/**
 * Route of the loading screen in the authorization graph; it takes no arguments.
 */
object LoadingPage {
    const val title = "loading"
    val placeholders: List<NamedNavArgument> = emptyList()
}
