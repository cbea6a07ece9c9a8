package subscription

import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity

/**
 * What a day's activity list asks of its view model.
 */
interface ActivityActionListener {
    fun editActivity(tiimoActivity: TiimoActivity)

    fun toggleActivityState(tiimoActivity: TiimoActivity)

    fun askDeleteActivity(tiimoActivity: TiimoActivity)

    fun toggleActivityCompletion(tiimoActivity: TiimoActivity, isMarkedAsCompleted: Boolean)

    fun toggleChecklistItem(item: ChecklistItem)
}
