/*
 * Sign-up screen that switches between a sign-up options view and a name, email and password form,
 * both drawn over a themed background with a stars image and an analog clock. One saveable
 * boolean, showSignUpOptions, feeds a single updateTransition, and every animated piece (the field
 * containers, the sign-up button, the option buttons and the column spacing) reads that transition
 * so they change together. Field values, password visibility and the show-errors flag live in
 * saveable local state, while loading, error, offline and marketing values come from viewData.
 * User actions only go out through the callbacks. The parent is expected to feed changes back
 * through viewData.
 */
package signup

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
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
import androidx.compose.ui.ExperimentalComposeUiApi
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import clock.AnalogClock
import com.garrebex.core.R
import com.garrebex.androidapp.R as AppR
import dimens.maxContentWidth
import util.keyboardAsState
import java.util.Calendar
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * Builds one annotated string in which the policy and terms phrases carry string annotations
 * tagged "policy" and "terms" that hold their URLs. A tap offset is matched against those ranges,
 * and the matching URL is opened with an ACTION_VIEW intent.
 */
@Composable
private fun PrivacyPolicyText() {
    val privacyPolicyStr = stringResource(R.string.By_continuing_you_agree_to_our)
    val policy = stringResource(R.string.privacy_policy)
    val and = stringResource(R.string.and)
    val termsStr = stringResource(R.string.Terms_of_Use)
    val policyLink = "https://www.signup-app.example/privacy-policy"
    val termsLink = "https://www.signup-app.example/terms-of-use"
    val context = LocalContext.current
    // Each pushStringAnnotation is closed by pop() right after its styled span, so each annotation
    // covers only its bold underlined text. The " and " between them lies outside both ranges, so
    // a tap there opens nothing. The policy span begins with a newline, which starts the links on
    // a new line.
    val privacyPolicyText: AnnotatedString = buildAnnotatedString {
        append(privacyPolicyStr)
        pushStringAnnotation(tag = "policy", annotation = policyLink)
        withStyle(SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)) {
            append("\n$policy")
        }
        pop()
        append(" $and ")
        pushStringAnnotation(tag = "terms", annotation = termsLink)
        withStyle(SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)) {
            append(termsStr)
        }
        pop()
    }
    //set link click listener
    val onClick: (Int) -> Unit = funit@ { offset ->
        privacyPolicyText.getStringAnnotations(tag = "policy", start = offset, end = offset)
            .firstOrNull()?.let {
                // A query with start equal to end returns the annotations whose range contains
                // that one offset. The two tagged ranges are built side by side and never overlap,
                // so one tap starts at most one intent.
                val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it.item))
                context.startActivity(urlIntent)
            }
        privacyPolicyText.getStringAnnotations(tag = "terms", start = offset, end = offset)
            .firstOrNull()?.let {
                val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it.item))
                context.startActivity(urlIntent)
            }
    }

    // The width is 60% of the available space and text is limited to two lines, so any wrapped
    // text past the second line is not shown.
    ClickableText(
        text = privacyPolicyText,
        modifier = Modifier.fillMaxWidth(0.6f),
        style = TextStyle(
            color = AppTheme.colors.textSecondary,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        ),
        maxLines = 2,
        onClick = onClick
    )
}

/**
 * Stateless toward the parent: it reads only viewData and reports through the callbacks. Defaults
 * of empty lambdas let the composable render on its own, with no callbacks passed.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SignUpContent(
    viewData: SignUpViewData,
    onOptIn: (Boolean) -> Unit = {},
    onClearError: () -> Unit = {},
    onSignUp: (String, String, String) -> Unit = { _, _, _ -> },
    onContinue: (String) -> Unit = {},
    onSignInWithGoogle: () -> Unit = {},
    onNavigateToLogin: (String) -> Unit = {},
) {
    // Keyboard visibility is read here and combined further down with the name field's focus to
    // decide when to scroll.
    val isKeyboardOpen by keyboardAsState()
    val isDarkTheme = isSystemInDarkTheme()
    val backgroundLight = AppR.drawable.sign_up_light_background
    val backgroundDark = AppR.drawable.sign_up_dark_noise_background
    val backgroundImage = if (isDarkTheme) backgroundDark else backgroundLight

    //background image
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .paint(
                painterResource(backgroundImage),
                contentScale = ContentScale.FillBounds
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The saveable state is keyed on viewData.isShowingSignUpOptions. The local toggle
        // survives configuration changes, but whenever the incoming value changes, the state is
        // recreated with that value. For example, if viewData goes from false to true, the screen
        // returns to the options even if the user had opened the form.
        var showSignUpOptions by rememberSaveable(viewData.isShowingSignUpOptions) {
            mutableStateOf(viewData.isShowingSignUpOptions)
        }
        // The target state is true for the options view and false for the form. All
        // AnimatedContent and AnimatedVisibility children below are driven by this one transition,
        // so they animate in step.
        val transition = updateTransition(
            showSignUpOptions,
            label = "Transition between Sign-up-form and Sign-up-options"
        )
        // On the form, a back press returns to the options, the same as the top-left arrow button.
        BackHandler { showSignUpOptions = true }

        //back button, only shown while the sign-up form is visible
        if (!showSignUpOptions) {
            // zIndex(1f) puts the arrow above siblings declared after it, such as the full-width
            // stars image at the top. Without it, that image would be drawn over the button and
            // receive its touches first.
            IconButton(
                onClick = { showSignUpOptions = true },
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .zIndex(1f),
                colors = IconButtonDefaults.iconButtonColors(contentColor = AppTheme.colors.textSecondary)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = ""
                )
            }
        }

        // recomputed when the minute changes so the clock shows the current time
        val calendar by remember(Calendar.getInstance().get(Calendar.MINUTE)) {
            // The remember key is the minute read during composition, so a new Calendar is created
            // on the first recomposition after the minute changes. The derivedStateOf lambda reads
            // no state, so it just holds that single instance.
            derivedStateOf { Calendar.getInstance() }
        }
        // Covers the top 30% of the box at full width, chosen by the system dark-theme flag, like
        // the background.
        Image(
            painter = painterResource(
                if (isSystemInDarkTheme()) AppR.drawable.stars else AppR.drawable.stars_light_mode
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight(0.3f)
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )
        // Top padding and a 42dp shift to the right move the clock from its top-end position, so
        // part of it can extend past the box's right edge.
        AnalogClock(
            modifier = Modifier
                .padding(top = 36.dp)
                .align(Alignment.TopEnd)
                .offset(x = 42.dp),
            calendar = calendar
        )

        // This scroll state is shared by the column and by the coroutines that scroll to a field
        // on keyboard Next and when the name field gains focus.
        val scrollState = rememberScrollState()
        // The gap between children animates from 32dp on the form to 20dp on the options.
        // Alignment.Bottom packs the children at the bottom when they are shorter than the column.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .sizeIn(maxWidth = maxContentWidth)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(
                transition.animateDp(label = "Spacing") { if (it) 20.dp else 32.dp }.value,
                Alignment.Bottom
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The keyboard controller may be null, which is why Done hides the keyboard with a
            // safe call.
            val keyboardController = LocalSoftwareKeyboardController.current
            val coroutineScope = rememberCoroutineScope()

            //title and description
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The lambda ignores the target state, so both views show the same title; the
                // transition only animates the text when the state flips.
                transition.AnimatedContent {
                    Text(
                        text = stringResource(R.string.sign_up_title),
                        modifier = Modifier.align(Alignment.Start)
                    )
                }
                transition.AnimatedContent {
                    Text(
                        text = stringResource(R.string.sign_up_description),
                        modifier = Modifier.align(Alignment.Start)
                    )
                }
            }

            //text field properties
            var name by rememberSaveable { mutableStateOf("") }
            // The email is taken from viewData.username only when the state is first created.
            // Later changes to username do not overwrite what the user has typed, since no key is
            // given.
            var email by rememberSaveable { mutableStateOf(viewData.username) }
            var password by rememberSaveable { mutableStateOf("") }
            val nameFocusRequester = remember { FocusRequester() }
            val emailFocusRequester = remember { FocusRequester() }
            val passwordFocusRequester = remember { FocusRequester() }
            // Stays false until Done is pressed on the password field, so empty fields are not
            // marked red when the form first appears.
            var showErrors by rememberSaveable { mutableStateOf(false) }
            // Keyed on name.isBlank() and showErrors. For example, with showErrors true and name
            // "", the result is true. Typing "a" changes the key, so the value is recomputed as
            // false.
            val isNameError by remember(name.isBlank(), showErrors) {
                derivedStateOf { showErrors && name.isBlank() }
            }
            // vertical positions of the fields, used to scroll them into view
            var namePosition by remember { mutableFloatStateOf(0f) }
            // Positions are y offsets in pixels from onGloballyPositioned. They are cut to Int for
            // animateScrollTo and stay 0 until the field is first laid out.
            var emailPosition by remember { mutableFloatStateOf(0f) }
            // This source is attached only to the name field, so isFocused reflects only that
            // field.
            val interactionSource = remember { MutableInteractionSource() }
            val isFocused by interactionSource.collectIsFocusedAsState()
            // True only while the name field has focus and the keyboard is open. The
            // LaunchedEffect below reacts to each change.
            val shouldScroll by remember {
                derivedStateOf { isFocused && isKeyboardOpen }
            }

            // This container fades in and out explicitly, while the email and password containers
            // use AnimatedContent's default spec. In the options state it emits nothing.
            transition.AnimatedContent(transitionSpec = { fadeIn() togetherWith fadeOut() }) { isOptions ->
                if (!isOptions) {
                    OutlinedTextField(
                        value = name,
                        onValueChange = { name = it },
                        interactionSource = interactionSource,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(nameFocusRequester)
                            .onGloballyPositioned { namePosition = it.positionInParent().y },
                        label = SignUpContentSingletons.nameLabel,
                        isError = isNameError,
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(onNext = {
                            emailFocusRequester.requestFocus()
                            coroutineScope.launch { scrollState.animateScrollTo(emailPosition.toInt()) }
                        })
                    )
                }
            }
            // The effect restarts each time shouldScroll flips. It scrolls only on the flip to
            // true, and a flip to false cancels any scroll still running from the previous launch.
            LaunchedEffect(shouldScroll) {
                if (shouldScroll) {
                    scrollState.animateScrollTo(namePosition.toInt())
                }
            }

            // stringResource is a composable call, so it is read here instead of inside the
            // remember lambda below.
            val noConnectionMessage = stringResource(R.string.errorMessage_no_connection_description)
            // Keyed only on viewData.error. When offline, the no-connection text replaces any
            // error; otherwise an empty error becomes null, so no supporting text is shown. A
            // change in isOffline alone keeps the current message until the error changes.
            var errorMessage by remember(viewData.error) {
                mutableStateOf<String?>(
                    if (!viewData.isOffline) viewData.error.ifEmpty { null } else noConnectionMessage
                )
            }
            val isEmailError by remember(email.isBlank(), showErrors) {
                derivedStateOf { showErrors && email.isBlank() }
            }
            // Declared before the email field because the email field's Next action scrolls to
            // this position.
            var passwordPosition by remember { mutableFloatStateOf(0f) }

            transition.AnimatedContent { isOptions ->
                if (!isOptions) {
                    // The red state also follows viewData.error.isNotEmpty(). So after typing
                    // clears the local message, the field stays marked until the parent clears the
                    // error in response to onClearError.
                    OutlinedTextField(
                        value = email,
                        onValueChange = {
                            email = it
                            //clear previous error
                            errorMessage = null
                            onClearError()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(emailFocusRequester)
                            .onGloballyPositioned { emailPosition = it.positionInParent().y },
                        label = SignUpContentSingletons.emailLabel,
                        isError = isEmailError || viewData.error.isNotEmpty(),
                        supportingText = errorMessage?.let { message -> @Composable { Text(message) } },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = {
                            passwordFocusRequester.requestFocus()
                            coroutineScope.launch { scrollState.animateScrollTo(passwordPosition.toInt()) }
                        })
                    )
                }
            }

            // Saveable, so the shown or hidden password survives configuration changes.
            var passwordVisible by rememberSaveable { mutableStateOf(false) }
            val isPasswordError by remember(password.isBlank(), showErrors) {
                derivedStateOf { showErrors && password.isBlank() }
            }

            transition.AnimatedContent { isOptions ->
                if (!isOptions) {
                    OutlinedTextField(
                        value = password,
                        onValueChange = { password = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(passwordFocusRequester)
                            .onGloballyPositioned { passwordPosition = it.positionInParent().y },
                        label = SignUpComposables.fieldLabel(),
                        isError = isPasswordError,
                        singleLine = true,
                        visualTransformation = if (passwordVisible) {
                            // Shows the password as plain text while passwordVisible is true.
                            VisualTransformation.None
                        } else {
                            // Masks each character while passwordVisible is false.
                            PasswordVisualTransformation()
                        },
                        trailingIcon = {
                            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                                // The icon stays the same in both modes; only the transformation
                                // above changes on each tap.
                                Icon(imageVector = Icons.Default.Lock, contentDescription = null)
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            showErrors = true
                            // move focus to the first empty field, else close the keyboard
                            when {
                                // Done turns on error marking, then focuses the first blank field
                                // among name and email. The password is not part of this check, so
                                // when both are filled the keyboard is hidden.
                                name.isBlank() -> nameFocusRequester.requestFocus()
                                email.isBlank() -> emailFocusRequester.requestFocus()
                                else -> keyboardController?.hide()
                            }
                        })
                    )
                }
            }

            //marketing opt-in
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text all the width the switch does not use, keeping the
                // switch at the row's end.
                Text(
                    text = stringResource(R.string.onboarding_signup_messages_opt_in_description),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.sf)),
                    lineHeight = 16.sp
                )
                // Controlled by viewData.enableMarketing. It only changes position once the parent
                // updates viewData after onOptIn.
                Switch(
                    checked = viewData.enableMarketing,
                    onCheckedChange = onOptIn
                )
            }

            // No keys are needed: the lambda reads the state objects behind name, email and
            // password, so any edit updates it. A value made only of spaces counts as empty.
            val isFormFilled by remember {
                derivedStateOf { name.isNotBlank() && email.isNotBlank() && password.isNotBlank() }
            }
            val density = LocalDensity.current
            // Reserves at least a quarter of the box's maximum height for the footer, with its
            // content packed at the bottom.
            Column(
                modifier = Modifier.heightIn(min = with(density) { (this@BoxWithConstraints.maxHeight * 0.25f).toPx().toDp() }),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PrivacyPolicyText()
                // The sign-up button is shown only on the form (target false) and expands or
                // shrinks vertically as the view switches.
                transition.AnimatedVisibility(
                    visible = { !it },
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut()
                ) {
                    // Enabled only when all three fields are non-blank and no load is running. The
                    // values are passed as typed, without trimming.
                    Button(
                        onClick = { onSignUp(name, email, password) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = isFormFilled && !viewData.isLoading
                    ) {
                        Text(text = stringResource(R.string.sign_up))
                    }
                }
                // Fixed gap between the sign-up button and the option buttons.
                Spacer(modifier = Modifier.height(24.dp))
                // The options column appears only in the options state. On the form, this
                // container keeps just its bottom padding.
                transition.AnimatedContent(modifier = Modifier.padding(bottom = 36.dp)) { isOptions ->
                    if (isOptions) {
                        // The options: continue with email, Google sign-in, or log in with the
                        // email typed so far.
                        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                            // Switches locally to the form and passes the email typed so far to
                            // onContinue.
                            Button(
                                onClick = { showSignUpOptions = false; onContinue(email) },
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Text(text = stringResource(R.string.continue_with_email))
                            }
                            // Forwards straight to onSignInWithGoogle; nothing local changes here.
                            OutlinedButton(
                                onClick = onSignInWithGoogle,
                                modifier = Modifier.fillMaxWidth(),
                                content = SignUpContentSingletons.googleButtonContent
                            )
                            TextButton(
                                onClick = { onNavigateToLogin(email) },
                                content = SignUpComposables.secondaryOptionContent()
                            )
                        }
                    }
                }
            }
        }
    }
}
