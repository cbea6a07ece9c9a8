/*
 * Draws an icon button that empties the given text state when clicked.
 */
package signup

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ClearIconContent(
    private val text: MutableState<String>
) {
    @Composable
    fun renderClearIcon() {
        // Keyed on the state, so recomposition reuses the same callback instance.
        val onClear = remember(text) { ClearTextAction(text) }
        IconButton(
            onClick = onClear,
            content = SignUpContentSingletons.clearUsernameIcon
        )
    }
}
