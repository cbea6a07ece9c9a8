package app.landing

import androidx.navigation.NamedNavArgument

/**
 * Route of the landing questionnaire in the authorization graph; it takes no arguments.
 */
object LandingRoutes {
    val arguments: List<NamedNavArgument> = emptyList()

    fun route(): String = "LandingPage"
}
