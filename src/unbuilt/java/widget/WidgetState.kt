package widget

import android.graphics.Bitmap
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity

sealed class WidgetState {
    /**
     * The element type is left open, so each state narrows it to its own row type.
     */
    abstract val widgetList: List<*>

    data class VisibleActivity(
        override val widgetList: List<ChecklistItem>,
        val activity: TiimoActivity,
        val timeLeftString: String?,
        val icon: Bitmap?
    ): WidgetState()
    data class NoVisibleActivities(
        override val widgetList: List<AnytimeActivityItem>,
        val startAnytimeActivitiesForToday: List<AnytimeActivityItem>,
    ): WidgetState()
}
