/*
 * A keyboard action callback that moves focus to the held requester, then launches a coroutine in
 * the given scope that animates the scroll state to the stored offset.
 */
package signup

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FocusClearHandler(
    private val focusRequester: FocusRequester,
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
    private val offset: MutableFloatState
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        // Focus changes right away; the scroll runs later and reads the offset only when the
        // coroutine executes.
        focusRequester.requestFocus()
        scope.launch(
            block = FocusRequestCoroutine(scrollState, offset)
        )
    }
}
