/*
 * Exposes stored carousel flags as a flow and clears the flag matching a dismissed onboarding
 * page, so that card stays hidden.
 */
package carousel

import androidx.datastore.core.DataStore
import app.carousel.OnboardingPage
import kotlinx.coroutines.flow.Flow

class CarouselRepository(
    private val dataStore: DataStore<CarouselData>,
) {
    val dataFlow: Flow<CarouselData?> = dataStore.data

    suspend fun update(
        label: OnboardingPage
    ) {
        // updateData passes in the current value and atomically persists the returned copy; other
        // flags keep their values, and a flag that is already false stays false.
        dataStore.updateData { carouselData ->
            when (label) {
                OnboardingPage.Activity -> {
                    carouselData.copy(showActivitiesCard = false)
                }
                OnboardingPage.Calendar -> {
                    carouselData.copy(showCalendarsCard = false)
                }
                OnboardingPage.Notification -> {
                    carouselData.copy(showNotificationsCard = false)
                }
                OnboardingPage.Plan -> {
                    carouselData.copy(showPlansCard = false)
                }
                OnboardingPage.Widgets -> {
                    carouselData.copy(showWidgetsCard = false)
                }
            }
        }
    }
}
