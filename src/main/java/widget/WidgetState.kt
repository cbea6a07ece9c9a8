/*
 * Describes what the widgets show. It is either one activity with optional time-left text and
 * icon, or no visible activity plus today's start-anytime activities. Both states carry the placed
 * widget list.
 */
package widget

import android.graphics.Bitmap
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity

sealed class WidgetState {
    /**
     * The placed widgets, each with the size it is drawn at.
     */
    abstract val widgetList: List<WidgetData>

    data class VisibleActivity(
        override val widgetList: List<WidgetData>,
        val activity: TiimoActivity,
        val timeLeftString: String?,
        val icon: Bitmap?
    ): WidgetState()
    data class NoVisibleActivities(
        override val widgetList: List<WidgetData>,
        val startAnytimeActivitiesForToday: List<AnytimeActivityItem>,
    ): WidgetState()
}
