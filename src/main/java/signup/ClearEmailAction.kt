/*
 * A click callback that resets the held email state to empty text.
 */
package signup

import androidx.compose.runtime.MutableState

internal class ClearEmailAction(
    private val email: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        email.value = ""
    }
}
