/*
 * Shows a modal bottom sheet where the user types an email and asks for a password reset. The text
 * field keeps its own local copy of the email, seeded from the caller's value. Pressing the
 * keyboard's Done action or the send button both pass the current text to onSubmit and then call
 * onDismiss, in that order. A one-time effect moves focus into the field shortly after the sheet
 * opens.
 */
package login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppTheme
import com.garrebex.core.R
import kotlinx.coroutines.delay

/**
 * All parameters have defaults, so the sheet can be shown with no arguments: the field then starts
 * empty and both callbacks do nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResetPasswordBottomSheet(
    email: String = "",
    onDismiss: () -> Unit = {},
    onSubmit: (String) -> Unit = {},
) {
    // The same requester is attached to the text field below and used by the launched effect, so
    // the effect can focus that field.
    val focusRequester = remember { FocusRequester() }
    // The key here reads the email parameter, because the local var is not declared yet; a new
    // email from the caller resets the typed text, while recompositions with the same value keep
    // what the user typed.
    var email by remember(email) {
        mutableStateOf(email)
    }
    // The sheet closes through onDismiss only; the caller must stop showing this composable to
    // remove it.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.login_reset_password_button_title),
                color = Color.Unspecified,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.sf)),
                fontWeight = FontWeight(700),
                lineHeight = 24.sp,
            )
            // The field takes all the width the send button leaves, because of its weight
            // modifier.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field shows and edits only the local email state; the caller hears nothing
                // about edits until a submit.
                BasicTextField(
                    value = email,
                    onValueChange = {
                        email = it
                    },
                    modifier = Modifier.weight(1f).focusRequester(focusRequester),
                    textStyle = TextStyle(
                        color = AppTheme.colors.primaryText,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.sf)),
                        lineHeight = 24.sp,
                    ),
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            onSubmit(email)
                            onDismiss()
                        },
                    ),
                    maxLines = 1,
                    cursorBrush = SolidColor(AppTheme.colors.primaryText),
                    decorationBox = { innerTextField ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            // The placeholder shows only while the local text is empty and
                            // disappears on the first typed character.
                            if (email.isEmpty()) {
                                Text(
                                    text = "Your email",
                                    color = Color(0xFFA6A3A1),
                                    fontSize = 12.sp,
                                    fontFamily = FontFamily(Font(R.font.sf)),
                                    lineHeight = 24.sp,
                                )
                            }
                        }
                        innerTextField()
                    },
                )
                // Works like the Done action: whatever text is present is submitted, even if
                // empty, and then the sheet is dismissed.
                IconButton(onClick = {
                    onSubmit(email)
                    onDismiss()
                }) {
                    // The content description is null, so accessibility services get no label for
                    // this button.
                    Icon(painter = painterResource(R.drawable.ic_send), contentDescription = null)
                }
            }
            // The constant key means this runs once while the sheet content stays composed; if the
            // content leaves the composition during the delay, the coroutine is cancelled and
            // focus is never requested.
            LaunchedEffect(null) {
                // Wait briefly before moving focus to the email field
                delay(300)
                // This works only after the focusRequester modifier has attached the requester to
                // the field, which happens during the first composition.
                focusRequester.requestFocus()
            }
        }
    }
}
