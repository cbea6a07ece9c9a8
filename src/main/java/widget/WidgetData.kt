/*
 * Pairs a placed widget's integer id with the size it is drawn at.
 */
package widget

data class WidgetData(
    val id: Int,
    val widgetSize: WidgetSize
)
