/*
 * Closed set of the two sizes a widget is laid out at.
 */
package widget

sealed class WidgetSize {
    data object Small : WidgetSize()
    data object Medium : WidgetSize()
}
