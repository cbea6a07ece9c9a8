/*
 * Persisted visibility flags for five carousel cards, each shown by default until cleared.
 */
package carousel

import kotlinx.serialization.Serializable

@Serializable
data class CarouselData(
    val showActivitiesCard: Boolean = true,
    val showCalendarsCard: Boolean = true,
    val showNotificationsCard: Boolean = true,
    val showPlansCard: Boolean = true,
    val showWidgetsCard: Boolean = true,
)
