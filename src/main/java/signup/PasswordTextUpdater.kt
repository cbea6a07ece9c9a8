/*
 * Stores each new password and empties the confirmation state whenever it holds non-blank text.
 */
package signup

import androidx.compose.runtime.MutableState

internal class PasswordTextUpdater(
    private val password: MutableState<String>,
    private val confirmation: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        password.value = it
        // A confirmation made only of whitespace counts as blank and is left as is.
        if (confirmation.value.isNotBlank()) {
            confirmation.value = ""
        }
    }
}
