/*
 * Draws the login screen: a themed background with a stars image and SkyAnimation behind a
 * bottom-anchored, scrollable sign-in form. LoginContent lays out only the backdrop and lifts the
 * form above the keyboard inset. LoginForm owns the typed email and password, the local error text
 * and the validation flags, and passes every user action to the caller through its lambdas;
 * onSubmit receives both field values. Data flows one way from viewData: username seeds the email
 * field, error and isOffline seed the error text, isLoading blocks submitting and shows a spinner,
 * and showPasswordResetToast shows a toast, after which onPasswordResetToastShown is called.
 */
package authorization.login

import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppTheme
import com.garrebex.androidapp.R
import com.garrebex.core.R as CoreR
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import sky.SkyAnimation
import util.keyboardAsState
import dimens.maxContentWidth

/**
 * Stateless entry point: every callback is handed through unchanged to LoginForm, and each one
 * defaults to a no-op so previews or callers can leave out the ones they do not need.
 */
@Composable
public fun LoginContent(
    viewData: LoginViewData,
    onPrimaryAction: () -> Unit = {},
    onTextChange: (String) -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onSubmit: (String, String) -> Unit = { _, _ -> },
    onPasswordResetToastShown: () -> Unit = {},
) {
    // The content alignment anchors the form to the bottom of the screen; the stars image and
    // SkyAnimation override it with their own align modifiers to sit at the top.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painterResource(
                    when {
                        // The background painter is stretched with FillBounds to cover the whole
                        // box, so the drawable's aspect ratio is not kept.
                        isSystemInDarkTheme() -> R.drawable.sign_up_dark_noise_background
                        else -> R.drawable.sign_up_light_background
                    }
                ),
                contentScale = ContentScale.FillBounds
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The current minute is read on every recomposition and serves only as a key, so a new
        // Calendar is made just when the minute differs from the last composition (for example 5
        // to 6), not on every frame.
        val minute = Calendar.getInstance().get(Calendar.MINUTE)
        // The remembered Calendar is what SkyAnimation receives, so it sees the time only as of
        // the last minute change that coincided with a recomposition.
        val calendar by remember(minute) {
            derivedStateOf { Calendar.getInstance() }
        }

        // Picks the stars drawable on each recomposition, so switching the system theme swaps both
        // it and the background.
        val stars = when {
            isSystemInDarkTheme() -> painterResource(id = R.drawable.stars)
            else -> painterResource(id = R.drawable.stars_light_mode)
        }

        // Fills the top 30% of the height and scales to the full width, so a tall screen may crop
        // or leave space below the image.
        Image(
            modifier = Modifier
                .fillMaxHeight(.3f)
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            painter = stars,
            contentDescription = null,
            contentScale = ContentScale.FillWidth)

        // Pushed down 36dp and shifted 42dp to the right of the top-end corner, so part of it can
        // draw past the screen edge.
        SkyAnimation(
            modifier = Modifier
                .padding(top = 36.dp)
                .offset(x = 42.dp)
                .align(Alignment.TopEnd),
            calendar = calendar
        )

        // The 24dp side padding keeps the form off the screen edges; the bottom padding follows
        // the keyboard, so the form rises as the keyboard opens.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    // Keeps the form above the on-screen keyboard
                    bottom = with(LocalDensity.current) { WindowInsets.ime.getBottom(this).toDp() },
                ),
            contentAlignment = Alignment.BottomCenter,
        ) {
            LoginForm(
                viewData = viewData,
                onPrimaryAction = onPrimaryAction,
                onTextChange = onTextChange,
                onSubmit = onSubmit,
                onSecondaryAction = onSecondaryAction,
                onPasswordResetToastShown = onPasswordResetToastShown,
            )
        }
    }
}

/**
 * scrollState defaults to a remembered state; the same instance drives the column scroll and both
 * scroll-to-field animations, so a caller passing its own state controls all three.
 */
@Composable
private fun LoginForm(
    viewData: LoginViewData,
    scrollState: ScrollState = rememberScrollState(),
    onPrimaryAction: () -> Unit = {},
    onTextChange: (String) -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onSubmit: (String, String) -> Unit = { _, _ -> },
    onPasswordResetToastShown: () -> Unit = {},
) {
    // Read here, outside remember, because stringResource is composable and cannot be called
    // inside the remember block.
    val noConnectionMessage = stringResource(CoreR.string.errorMessage_no_connection_description)
    // Local, editable copy of the error: it is rebuilt only when viewData.error changes, and
    // offline takes priority, so isOffline true shows the no-connection text even when
    // viewData.error holds another message. Typing in either field blanks it until viewData.error
    // changes again.
    var error by remember(viewData.error) {
        mutableStateOf(
            when (viewData.isOffline){
                true -> noConnectionMessage
                else -> viewData.error
            }
        )
    }
    // Drives both the email scroll effect and the bottom padding of the create-account button.
    val isKeyboardVisible by keyboardAsState()

    // Scrolls so that the form can still be reached on short screens or with the keyboard open,
    // and its width is capped at maxContentWidth on wide screens.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .verticalScroll(scrollState)
            .sizeIn(maxWidth = maxContentWidth)
    ) {
        Text(
            text = stringResource(CoreR.string.login_title),
            modifier = Modifier.align(Alignment.Start),
            color = AppTheme.colors.primaryText,
            fontSize = 36.sp,
            fontFamily = FontFamily(Font(R.font.recoleta_medium)),
            lineHeight = 44.sp,
        )

        Text(
            text = stringResource(CoreR.string.login_sub_title),
            modifier = Modifier
                .align(Alignment.Start)
                .padding(bottom = 42.dp),
            color = AppTheme.colors.primaryText,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(CoreR.font.sf)),
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
        )

        // The first button calls onSecondaryAction, not onPrimaryAction; the create-account button
        // at the bottom is the one that calls onPrimaryAction.
        Button(
            onClick = onSecondaryAction,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.buttonBackground,
                contentColor = AppTheme.colors.buttonContent,
            ),
        ) {
            Text(text = "Continue with Google")
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Divider(modifier = Modifier.weight(1f), color = AppTheme.colors.primaryText)
            Text(
                text = "Sign in with Google or Email",
                modifier = Modifier.padding(8.dp),
                color = AppTheme.colors.primaryText,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(CoreR.font.sf)),
            )
            Divider(modifier = Modifier.weight(1f), color = AppTheme.colors.primaryText)
        }

        // Becomes true only through the Done key with a blank field and is never set back, so
        // after one blank attempt, clearing either field later shows its hint at once.
        var hasAttemptedLogin by rememberSaveable { mutableStateOf(false) }

        // These requesters let the Next and Done keys move focus between the fields; each is
        // attached through focusRequester before any key action can fire.
        val emailFocusRequester = remember { FocusRequester() }
        val passwordFocusRequester = remember { FocusRequester() }

        // The field is keyed on viewData.username, so a new email from viewData replaces what the
        // user has typed. Otherwise the typed value survives configuration changes.
        var email by rememberSaveable(viewData.username) { mutableStateOf(viewData.username) }

        // Y offsets in pixels of each field within the scrolling column, updated on every layout;
        // they stay 0 until the first layout pass.
        var emailFieldY by remember { mutableFloatStateOf(0f) }
        var passwordFieldY by remember { mutableFloatStateOf(0f) }
        val coroutineScope = rememberCoroutineScope()

        // Keyed on the two booleans, so the derived state is rebuilt only when blankness or the
        // attempt flag flips, not on every keystroke.
        val showEmailError by remember(email.isBlank(), hasAttemptedLogin) {
            derivedStateOf { email.isBlank() && hasAttemptedLogin }
        }

        val emailInteractionSource = remember { MutableInteractionSource() }
        val isEmailFocused by emailInteractionSource.collectIsFocusedAsState()
        // Reads two State-backed values, so the flag updates whenever focus or keyboard visibility
        // changes; it becomes true only when both hold.
        val shouldScrollToEmail by remember {
            derivedStateOf { isEmailFocused && isKeyboardVisible }
        }

        OutlinedTextField(
            value = email,
            onValueChange = {
                email = it
                if (error.isNotBlank()) {
                    // Only blanks the error once; viewData.error is untouched, so the message
                    // stays hidden until the view data sends a different error.
                    error = ""
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(emailFocusRequester)
                .onGloballyPositioned { emailFieldY = it.positionInParent().y },
            label = { Text(text = "Email") },
            trailingIcon = if (email.isNotBlank()) {
                {
                    // Clearing the email does not clear the error, since it skips onValueChange.
                    IconButton(onClick = { email = "" }) {
                        Icon(imageVector = Icons.Filled.Clear, contentDescription = "Clear email")
                    }
                }
            } else {
                // Passing null removes the trailing slot entirely, so the field has no empty icon
                // space while blank.
                null
            },
            supportingText = if (showEmailError) {
                { Text(text = "Please enter your email") }
            } else {
                // The email field never shows the error message itself; it only gets a red outline
                // through isError, and the message text appears under the password field.
                null
            },
            isError = error.isNotBlank(),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    passwordFocusRequester.requestFocus()
                    coroutineScope.launch {
                        // The target is the Y of the column wrapping the password field and the
                        // forgot link, so the password field scrolls to the top of the visible
                        // area; roundToInt turns for example 412.6 into 413 pixels.
                        scrollState.animateScrollTo(passwordFieldY.roundToInt())
                    }
                }
            ),
            singleLine = true,
            interactionSource = emailInteractionSource,
            shape = RoundedCornerShape(50),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = AppTheme.colors.primaryText,
                focusedLabelColor = AppTheme.colors.primaryText,
                focusedTextColor = AppTheme.colors.primaryText,
                unfocusedTextColor = AppTheme.colors.primaryText,
            ),
        )

        // Scrolls the email field into view once it is focused while the keyboard is open
        LaunchedEffect(shouldScrollToEmail) {
            // The effect restarts on every change of the flag, and this check skips the restart
            // caused by it turning false.
            if (shouldScrollToEmail) {
                // Scrolls so that the email field's top lines up with the top of the viewport.
                scrollState.animateScrollTo(emailFieldY.roundToInt())
            }
        }

        // Not keyed on viewData, so the typed password stays through configuration changes and
        // through changes to viewData.username.
        var password by rememberSaveable { mutableStateOf("") }
        val keyboardController = LocalSoftwareKeyboardController.current

        // This column's position, not the password field's, is recorded as passwordFieldY.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { passwordFieldY = it.positionInParent().y },
            horizontalAlignment = Alignment.End,
        ) {
            // Survives configuration changes, so a shown password stays shown after rotation.
            var isPasswordVisible by rememberSaveable { mutableStateOf(false) }

            // Same rule as the email hint: blank and after an attempt.
            val showPasswordError by remember(password.isBlank(), hasAttemptedLogin) {
                derivedStateOf { password.isBlank() && hasAttemptedLogin }
            }

            OutlinedTextField(
                value = password,
                onValueChange = {
                    password = it
                    if (error.isNotBlank()) {
                        error = ""
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(passwordFocusRequester),
                label = { Text(text = "Password") },
                trailingIcon = {
                    IconButton(onClick = { isPasswordVisible = !isPasswordVisible }) {
                        // The icon shows the current state and the content description names the
                        // action a tap will take.
                        Icon(
                            painter = painterResource(
                                if (isPasswordVisible) R.drawable.ic_visibility_eye
                                else R.drawable.ic_visibility_off_eye
                            ),
                            contentDescription = if (isPasswordVisible) "Hide password" else "Show password",
                        )
                    }
                },
                supportingText = if (error.isNotBlank()) {
                    { Text(text = error) }
                } else if (showPasswordError) {
                    { Text(text = "Please enter your password") }
                } else {
                    // The shared error text wins over the blank-password hint, so a server or
                    // offline message hides the hint.
                    null
                },
                isError = error.isNotBlank(),
                visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (email.isBlank()) {
                            // Checks run in field order: a blank email moves focus back to it and
                            // shows its hint even if the password is blank too.
                            emailFocusRequester.requestFocus()
                            hasAttemptedLogin = true
                        } else if (password.isBlank()) {
                            passwordFocusRequester.requestFocus()
                            hasAttemptedLogin = true
                        } else if (!viewData.isLoading) {
                            // The safe call skips hiding when no keyboard controller is available,
                            // and submitting still goes ahead.
                            keyboardController?.hide()
                            onSubmit(email, password)
                        }
                    }
                ),
                singleLine = true,
                shape = RoundedCornerShape(50),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = AppTheme.colors.primaryText,
                    focusedLabelColor = AppTheme.colors.primaryText,
                    focusedTextColor = AppTheme.colors.primaryText,
                    unfocusedTextColor = AppTheme.colors.primaryText,
                ),
            )

            // Passes the currently typed email, which may be blank, to onTextChange; the caller
            // decides what a reset request does with it.
            TextButton(
                onClick = { onTextChange(email) },
                modifier = Modifier.align(Alignment.End),
                contentPadding = PaddingValues(horizontal = 1.dp, vertical = 1.dp),
            ) {
                Text(text = "Forgot password?")
            }
        }

        // For example email "a" and password "" give false, so the button below stays disabled.
        val canLogin by remember(email.isBlank(), password.isBlank()) {
            derivedStateOf { email.isNotBlank() && password.isNotBlank() }
        }

        // Unlike the Done key, this button never sets hasAttemptedLogin, since it can only be
        // pressed when both fields are filled.
        Button(
            onClick = {
                keyboardController?.hide()
                onSubmit(email, password)
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .padding(horizontal = 10.dp, vertical = 25.dp),
            enabled = canLogin && !viewData.isLoading,
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.buttonBackground,
                contentColor = AppTheme.colors.buttonContent,
                disabledContainerColor = AppTheme.colors.disabledButtonBackground,
                disabledContentColor = AppTheme.colors.disabledButtonContent,
            ),
        ) {
            // Cross-fades between spinner and label when isLoading changes, which keeps the button
            // in place while loading.
            AnimatedContent(targetState = viewData.isLoading, label = "") { isLoading ->
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                } else {
                    Text(text = "Log in")
                }
            }
        }

        // Being the last item, this button carries the bottom inset, so it sits above the
        // navigation bar when the keyboard is closed.
        TextButton(
            onClick = { onPrimaryAction() },
            modifier = Modifier.padding(
                // The keyboard inset already covers the navigation bar
                bottom = if (isKeyboardVisible) {
                    // The outer Box already pads by the keyboard inset, so adding the navigation
                    // bar inset here as well would leave a gap.
                    0.dp
                } else {
                    with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() }
                }
            ),
        ) {
            Text(text = "Create an account")
        }
    }

    // Read outside the effect because composition locals and stringResource cannot be called from
    // inside the coroutine.
    val context = LocalContext.current
    val passwordResetToastMessage = stringResource(CoreR.string.password_reset_toast)

    // The toast shows when the flag turns true; the flag is then set back, so the next reset shows
    // it again.
    LaunchedEffect(key1 = viewData.showPasswordResetToast) {
        // A change of the key to false also restarts the effect, and this check makes that restart
        // do nothing.
        if (viewData.showPasswordResetToast) {
            Toast.makeText(context, passwordResetToastMessage, Toast.LENGTH_SHORT).show()
            onPasswordResetToastShown()
        }
    }
}
