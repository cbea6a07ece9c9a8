/*
 * Draws one of two option buttons in an animated content slot. When tapped, either button sends
 * the current text of state, read through firstFieldText, to onClick.
 */
package signup

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.compose.ColorDefaults

/**
 * Chooses between two buttons by isEnabled. Both send firstFieldText(state) to onClick, so only
 * the look differs.
 */
@Composable
internal fun AnimatedContentScope.ValidatedButtonContent(
    isEnabled: Boolean,
    onClick: (String) -> Unit,
    state: MutableState<String>
) {
    // The lambda is rebuilt only when onClick or state changes. It reads the state at click time,
    // so the string sent matches what is in the state at that moment.
    val onButtonClick = remember(onClick, state) {
        { onClick(SignUpFormState.firstFieldText(state)) }
    }
    // isEnabled switches only between an outlined button with a 3 dp accent border and a plain
    // text button. Neither button is disabled, so both always accept clicks.
    if (isEnabled) {
        OutlinedButton(
            onClick = onButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            border = BorderStroke(3.dp, ColorDefaults.accentColor()),
            content = SignUpComposables.primaryOptionContent()
        )
    } else {
        TextButton(
            onClick = onButtonClick,
            content = SignUpComposables.secondaryOptionContent()
        )
    }
}
