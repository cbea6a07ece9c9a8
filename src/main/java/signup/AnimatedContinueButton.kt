/*
 * Draws the sign-up form's full-width continue button inside an animated visibility scope. Tapping
 * it passes the current text of three states to onContinue. The click handler is a
 * ContinueButtonClickAction object that is remembered across recompositions. It holds the
 * MutableState objects themselves, so it reads their text only when tapped. showButton decides
 * whether the button is enabled, and viewData decides whether the label is text or a spinner.
 */
package signup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garrebex.core.R

import theme.AppTheme

@Composable
internal fun AnimatedVisibilityScope.AnimatedContinueButton(
    onContinue: (String, String, String) -> Unit,
    firstState: MutableState<String>,
    secondState: MutableState<String>,
    thirdState: MutableState<String>,
    showButton: State<Boolean>,
    viewData: SignUpViewData
) {
    // The Box adds only 24 dp of top padding above the button and draws nothing of its own.
    Box(modifier = Modifier.padding(top = 24.dp)) {
        // Keyed on the four values the click reads; showButton and viewData are left out because
        // the click handler never reads them.
        val buttonClick = remember(onContinue, firstState, secondState, thirdState) {
            // The handler is built only when one of the remember keys changes, so the Button
            // receives the same onClick instance between recompositions.
            ContinueButtonClickAction(
                onContinue = onContinue,
                firstState = firstState,
                secondState = secondState,
                thirdState = thirdState
            )
        }
        // The disabled colour pair is used whenever isButtonEnabled(showButton) returns false,
        // even while the loading spinner is showing.
        Button(
            onClick = buttonClick,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .padding(horizontal = 10.dp),
            // Enabled state depends only on showButton, never on viewData.isLoading, which only
            // swaps the label.
            enabled = SignUpFormState.isButtonEnabled(showButton),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.buttonBackground,
                contentColor = AppTheme.colors.buttonContent,
                disabledContainerColor = AppTheme.colors.disabledButtonBackground,
                disabledContentColor = AppTheme.colors.disabledButtonContent
            )
        ) {
            ContinueButtonLabel(viewData)
        }
    }
}

/**
 * Label slot: while viewData.isLoading is true, a progress indicator replaces the Continue text.
 */
@Composable
private fun ContinueButtonLabel(viewData: SignUpViewData) {
    if (viewData.isLoading) {
        CircularProgressIndicator()
    } else {
        Text(stringResource(R.string.Continue))
    }
}

/**
 * The handler stores references to the three MutableState objects rather than their strings. Text
 * typed after the last recomposition therefore still reaches onContinue when the button is tapped.
 */
internal class ContinueButtonClickAction(
    private val onContinue: (String, String, String) -> Unit,
    private val firstState: MutableState<String>,
    private val secondState: MutableState<String>,
    private val thirdState: MutableState<String>
) : () -> Unit {

    /**
     * Each state is read through its own SignUpFormState accessor, in the order first, second,
     * third. onContinue is then called once with the three results in that same order.
     */
    override fun invoke() {
        val firstFieldValue = SignUpFormState.firstFieldText(firstState)
        val secondFieldValue = SignUpFormState.secondFieldText(secondState)
        val thirdFieldValue = SignUpFormState.thirdFieldText(thirdState)
        onContinue(
            firstFieldValue,
            secondFieldValue,
            thirdFieldValue
        )
    }
}
