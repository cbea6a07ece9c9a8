/*
 * A layout callback that stores the node's vertical position in root coordinates into a float
 * state, for use as a scroll target.
 */
package signup

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class FieldPositionUpdater(
    private val offset: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        offset.floatValue = it.positionInRoot().y
    }
}
