/*
 * A suspending block that animates the scroll state to the stored error position, but only while
 * the error flag is set.
 */
package signup

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

internal class ScrollToErrorCoroutine(
    private val scrollState: ScrollState,
    private val errorPosition: MutableFloatState,
    private val hasError: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the flag is false, the block returns at once without scrolling.
        if (hasError.value) {
            // The position is rounded to the nearest pixel, so 150.4 becomes 150.
            val target = errorPosition.floatValue.roundToInt()
            scrollState.animateScrollTo(target)
        }
    }
}
