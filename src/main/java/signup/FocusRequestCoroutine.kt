/*
 * A suspending block that animates the scroll state to the float offset, rounded to whole pixels.
 */
package signup

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt
import androidx.compose.foundation.ScrollState

internal class FocusRequestCoroutine(
    private val scrollState: ScrollState,
    private val offset: MutableFloatState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The offset is read at run time, and 412.6 becomes 413.
        val target = offset.floatValue.roundToInt()
        scrollState.animateScrollTo(target)
    }
}
