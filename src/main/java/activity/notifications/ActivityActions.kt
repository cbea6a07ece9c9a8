/*
 * Forwards checklist ticks and activity state changes to an ActivityRepository. The checklist
 * methods suspend until the repository call returns. Each mark method instead launches on a fresh
 * CoroutineScope built from the injected dispatcher and returns at once, so callers need no
 * coroutine of their own. In exchange, callers cannot tell when or whether the repository call
 * finished.
 */
package activity.notifications

import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.ActivityAction
import com.garrebex.core.domain.repositories.ActivityRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivityActions(
    private val repository: ActivityRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Unlike the mark methods, this runs in the caller's coroutine and finishes only when the
     * repository does.
     */
    suspend fun checkItem(checklistItem: ChecklistItem) {
        repository.checkItem(checklistItem)
    }

    suspend fun uncheckItem(checklistItem: ChecklistItem) {
        repository.uncheckItem(checklistItem)
    }

    /**
     * Sends the activity action on a new scope bound to [dispatcher], without waiting for the result.
     */
    fun markStarted(activity: TiimoActivity) {
        CoroutineScope(dispatcher).launch {
            repository.doActivityAction(activity, ActivityAction.Started)
        }
    }

    /**
     * This follows the same fire-and-forget pattern as markStarted, so failures inside the
     * launched coroutine never reach the caller.
     */
    fun markResumed(activity: TiimoActivity) {
        CoroutineScope(dispatcher).launch {
            repository.doActivityAction(activity, ActivityAction.Resumed)
        }
    }

    fun markReset(activity: TiimoActivity) {
        CoroutineScope(dispatcher).launch {
            repository.doActivityAction(activity, ActivityAction.Reset)
        }
    }

    fun markPaused(activity: TiimoActivity) {
        CoroutineScope(dispatcher).launch {
            repository.doActivityAction(activity, ActivityAction.Paused)
        }
    }

    fun markEnded(activity: TiimoActivity) {
        CoroutineScope(dispatcher).launch {
            repository.doActivityAction(activity, ActivityAction.Ended)
        }
    }
}
