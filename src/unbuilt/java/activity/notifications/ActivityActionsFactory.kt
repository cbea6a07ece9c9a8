package activity.notifications

import com.garrebex.core.domain.repositories.ActivityRepository
import kotlinx.coroutines.CoroutineDispatcher

class ActivityActionsFactory {

    /**
     * Returns a new ActivityActions on every call; nothing is cached or shared.
     */
    fun create(activityRepository: ActivityRepository, dispatcher: CoroutineDispatcher): ActivityActions {
        return ActivityActions(activityRepository, dispatcher)
    }
}
