package widget

/**
 * These are the row kinds for the anytime-activity list widget, and each one maps to its own
 * layout.
 */
internal sealed class AnytimeWidgetItem {
    data object Checkmark : AnytimeWidgetItem()
    data class ActivityItem(val activity: AnytimeActivityItem) : AnytimeWidgetItem()
    data class MoreItem(val count: Int) : AnytimeWidgetItem()
}
