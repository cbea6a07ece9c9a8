package subscription

/**
 * A screen of a Compose navigation graph, known by its route.
 */
interface Destination {
    val route: String
}
