/*
 * Builds an ActivityActions from an activity repository and a coroutine dispatcher, creating a new
 * instance on each call.
 */
package services

import activity.notifications.ActivityActions
import com.garrebex.core.domain.repositories.ActivityRepository
import kotlinx.coroutines.CoroutineDispatcher

class ActivityActionsModule {

    fun provideActivityActions(activityRepository: ActivityRepository, dispatcher: CoroutineDispatcher): ActivityActions {
        return ActivityActions(activityRepository, dispatcher)
    }
}
