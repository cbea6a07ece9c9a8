/*
 * Renders the form's email input, or an empty full-width spacer when the flag is true. The email
 * field writes edits into its text state, records its root y position into the email offset, and
 * can be focused through the email focus requester. Pressing the keyboard's next action focuses
 * the password requester, then scrolls the shared scroll state to the password offset within the
 * given coroutine scope. The password requester and offset are only read here, so the scroll lands
 * correctly only if the password field keeps that offset current.
 */
package signup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.KeyboardCapitalization
import theme.AppTheme

internal class SignUpFormContent(
    private val emailState: MutableState<String>,
    private val emailOffset: MutableFloatState,
    private val emailFocus: FocusRequester,
    private val showEmailSupportingText: State<Boolean>,
    private val passwordFocus: FocusRequester,
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
    private val passwordOffset: MutableFloatState
) {
    
    @Composable
    fun renderForm(animatedScope: AnimatedVisibilityScope, isSignUpFlag: Boolean) {
        // A true flag swaps the field for a spacer that fills the width but has no height.
        if (!isSignUpFlag) {
            // Reading the state here makes this composable recompose on email changes, and the
            // same value drives the blank check for the clear icon.
            val emailValue = emailState.value
            // The keyed remember calls keep one callback instance per state across recompositions
            // instead of allocating new ones.
            val onEmailChange = remember(emailState) { EmailTextUpdater(emailState) }
            val onEmailPositioned = remember(emailOffset) { FieldPositionUpdater(emailOffset) }
            OutlinedTextField(
                value = emailValue,
                onValueChange = onEmailChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned(onEmailPositioned)
                    .focusRequester(emailFocus),
                label = SignUpContentSingletons.emailLabel,
                trailingIcon = if (emailValue.isNotBlank()) {
                    {
                        // The icon appears only for non-blank text, so input made only of
                        // whitespace gets no clear button, and a new ClearIconContent is built
                        // each time the icon composes.
                        ClearIconContent(emailState).renderClearIcon()
                    }
                } else {
                    null
                },
                supportingText = if (showEmailSupportingText.value) {
                    // The error text depends only on the external flag, not on the current email
                    // value.
                    SignUpContentSingletons.emailErrorText
                } else {
                    null
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                // Moving to the next field focuses the password input and scrolls to it
                keyboardActions = KeyboardActions(
                    onNext = FocusClearHandler(passwordFocus, scope, scrollState, passwordOffset)
                ),
                singleLine = true,
                shape = RoundedCornerShape(50),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = AppTheme.colors.textPrimary,
                    focusedLabelColor = AppTheme.colors.textPrimary,
                    focusedTextColor = AppTheme.colors.textPrimary,
                    unfocusedTextColor = AppTheme.colors.textPrimary
                )
            )
        } else {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}
