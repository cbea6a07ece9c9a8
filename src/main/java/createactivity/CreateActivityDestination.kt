package createactivity

/**
 * Route of the create-activity flow: the nested "Activity" graph of My Day's header NavHost.
 */
object CreateActivityDestination {
    fun route(): String = "Activity"
}
