/*
 * Describes the sign-up navigation route and its single optional string argument, username.
 */
package signup

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import subscription.Destination

object SignUpDestination : Destination {
    override val route: String = "SignUpPage"

    val arguments: List<NamedNavArgument> = listOf(
        navArgument("username") {
            defaultValue = ""
            type = NavType.StringType
        },
    )

    /**
     * Appends the argument after a question mark, so buildRoute() with no argument yields
     * "SignUpPage?".
     */
    fun buildRoute(arg: String = ""): String = route + "?$arg"
}
