/*
 * Sets the Boolean state to true, but only when it is currently false.
 */
package signup

import androidx.compose.runtime.MutableState

internal class SetFlagIfClearAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (!flag.value) {
            flag.value = !flag.value
        }
    }
}
