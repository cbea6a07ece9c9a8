/*
 * Immutable value holding a title, a color int and duration text.
 */
package widget

data class AnytimeActivityItem(
    val title: String,
    val color: Int,
    val durationString: String,
) {
    /**
     * Replaces the generated toString, printing StartAnytimeActivity instead of the class name.
     */
    override fun toString(): String =
        "StartAnytimeActivity(title=$title, color=$color, durationString=$durationString)"
}
