/*
 * Row kinds for the checklist widget: a checkable entry, or a hidden-entry count.
 */
package widget

internal sealed class WidgetItem {
    data class CheckableItem(val id: String, val title: String, val isChecked: Boolean) : WidgetItem()
    data class MoreItem(val count: Int): WidgetItem()
}
