/*
 * Draws a 120 dp analog clock in the theme's primary text colour: a ring plus hour and minute
 * hands from the centre, their lengths scaled by the canvas radius.
 */
package clock

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import java.util.Calendar
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import theme.AppTheme

/**
 * A clock face with hour and minute hands showing the time of [calendar].
 */
@Composable
fun AnalogClock(modifier: Modifier = Modifier, calendar: Calendar) {
    val color = AppTheme.colors.textPrimary
    val minutes = calendar.get(Calendar.MINUTE)
    // Calendar.HOUR runs 0 to 11 and the minutes add a fraction so the hour hand moves between
    // marks: at 3:30 hours is 3.5, about 0.29 of a turn.
    val hours = calendar.get(Calendar.HOUR) + minutes / 60f
    Canvas(modifier = modifier.size(120.dp)) {
        val radius = size.minDimension / 2f
        val stroke = 4.dp.toPx()
        // Shrinking the radius by half the stroke keeps the ring's outer edge inside the canvas.
        drawCircle(color = color, radius = radius - stroke / 2f, style = Stroke(width = stroke))
        // Angles are measured clockwise from twelve o'clock.
        fun hand(fraction: Float, length: Float) {
            // Fraction 0.25 gives angle 0, which points right at three o'clock.
            val angle = fraction * 2 * PI - PI / 2
            drawLine(
                color = color,
                start = center,
                end = center + Offset((cos(angle) * length).toFloat(), (sin(angle) * length).toFloat()),
                strokeWidth = stroke,
                cap = StrokeCap.Round,
            )
        }
        hand(hours / 12f, radius * 0.5f)
        hand(minutes / 60f, radius * 0.75f)
    }
}
