package authorization.login

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import subscription.Destination

/**
 * Navigation destination of the login screen with an optional "username" argument.
 */
object LoginDestination : Destination {
    
    override val route: String = "LoginPage"
    
    val arguments: List<NamedNavArgument> = listOf(
        navArgument("username") { 
            // The default lets the route match without a username query, so the argument is always
            // present as a string.
            defaultValue = ""
            type = NavType.StringType
        }
    )
    
    /**
     * Appends the given query argument to the route.
     */
    fun buildRoute(arg: String): String = "$route?$arg"
}
