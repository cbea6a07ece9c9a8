/*
 * A callback that resets the text state it holds to an empty string.
 */
package signup

import androidx.compose.runtime.MutableState

internal class ClearTextAction(
    private val text: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        text.value = ""
    }
}
