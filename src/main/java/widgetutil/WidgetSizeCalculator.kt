package widgetutil

import widget.WidgetSize

/**
 * Picks the layout size from the widget's minimum width in dp: below three home-screen cells
 * (70 * 3 - 30 = 180 dp) the small layouts are used, from there on the medium ones.
 */
class WidgetSizeCalculator {
    fun calculateWidgetSize(minWidth: Int, minHeight: Int): WidgetSize =
        if (minWidth < MEDIUM_MIN_WIDTH_DP) WidgetSize.Small else WidgetSize.Medium

    private companion object {
        const val MEDIUM_MIN_WIDTH_DP = 180
    }
}
