/*
 * Fills an animated content slot with one of two elements, chosen by isLoading on each
 * recomposition. The first is an outlined button whose click writes false to dialogState. The
 * second is a single-line password field that writes each edit to passwordText, reports its
 * vertical position in its parent to focusState, and lets the lock icon flip passwordVisible. The
 * field's Done action checks the other text states in a fixed order to decide where focus goes
 * next. The caller owns every state and focus requester passed in; this composable only reads and
 * writes them.
 */
package signup

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import app.compose.ColorDefaults

/**
 * The sign-up form's animated slot: while the flag is true only the continue-with-email button
 * is drawn, and its click hides the options (dialogState); otherwise the password field.
 */
@Composable
internal fun AnimatedContentScope.SignUpFieldsContent(
    isLoading: Boolean,
    dialogState: MutableState<Boolean>,
    focusRequester: FocusRequester,
    focusState: MutableFloatState,
    usernameState: MutableState<String>,
    passwordFocusRequester: FocusRequester,
    secondState: MutableState<String>,
    thirdState: MutableState<String>,
    secondFocusRequester: FocusRequester,
    passwordText: MutableState<String>,
    keyboardController: SoftwareKeyboardController?,
    showPasswordToggle: State<Boolean>,
    passwordVisible: MutableState<Boolean>
) {
    // While isLoading is true the text field is not composed at all, so its focusRequester and
    // position callback are not attached during that time.
    if (isLoading) {
        // The click does nothing but set dialogState to false. The button's content comes entirely
        // from SignUpComposables.fieldButtonContent.
        OutlinedButton(
            onClick = { dialogState.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            border = BorderStroke(3.dp, ColorDefaults.accentColor()),
            content = SignUpComposables.fieldButtonContent()
        )
    } else {
        // The shown value is read through secondFieldText, while edits write passwordText.value
        // directly. The field therefore displays whatever that accessor returns for the current
        // state.
        val password = SignUpFormState.secondFieldText(passwordText)
        OutlinedTextField(
            value = password,
            onValueChange = { passwordText.value = it },
            // focusRequester is applied to the full-width modifier first, then the position is
            // written to focusState.
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onGloballyPositioned { focusState.floatValue = it.positionInParent().y },
            label = SignUpComposables.fieldLabel(),
            trailingIcon = {
                IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                    // The icon has no content description, so the toggle button carries no spoken
                    // label of its own.
                    Icon(imageVector = Icons.Default.Lock, contentDescription = null)
                }
            },
            supportingText = if (SignUpFormState.isToggleShown(showPasswordToggle)) {
                // The supporting text slot is filled only while isToggleShown(showPasswordToggle)
                // is true; null removes the slot entirely.
                SignUpComposables.fieldSupportingText()
            } else {
                null
            },
            visualTransformation = if (SignUpFormState.isPasswordVisible(passwordVisible)) {
                // When isPasswordVisible is true the text is shown exactly as typed. Otherwise it
                // is masked, and a new PasswordVisualTransformation is created on each
                // recomposition.
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            // Done moves the focus to the first blank field, and hides the keyboard when all
            // are filled.
            keyboardActions = KeyboardActions(onDone = {
                when {
                    // The first matching branch wins. For example, with both usernameState and
                    // secondState blank, focus goes to passwordFocusRequester and
                    // secondFocusRequester is left untouched.
                    usernameState.value.isBlank() -> passwordFocusRequester.requestFocus()
                    // This branch is reached only when usernameState is not blank, so
                    // secondFocusRequester gets focus only after the username has text.
                    secondState.value.isBlank() -> secondFocusRequester.requestFocus()
                    // focusRequester is the one attached to this same field, so a blank third
                    // field or a blank password keeps focus here. When all four are filled, a null
                    // keyboardController means nothing happens.
                    thirdState.value.isBlank() || passwordText.value.isBlank() -> focusRequester.requestFocus()
                    else -> keyboardController?.hide()
                }
            }),
            singleLine = true,
            shape = RoundedCornerShape(50),
            // All four colours set here are the theme accent.
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = ColorDefaults.accentColor(),
                unfocusedTextColor = ColorDefaults.accentColor(),
                focusedBorderColor = ColorDefaults.accentColor(),
                focusedLabelColor = ColorDefaults.accentColor()
            )
        )
    }
}
