/*
 * A layout callback that writes the node's root y position into the given float state, so
 * scrolling code can target it.
 */
package signup

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class PasswordPositionUpdater(
    private val offset: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        offset.floatValue = it.positionInRoot().y
    }
}
