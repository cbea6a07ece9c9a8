/*
 * A value-change callback that writes each new text into the email state unchanged.
 */
package signup

import androidx.compose.runtime.MutableState

internal class EmailTextUpdater(
    private val email: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        email.value = it
    }
}
