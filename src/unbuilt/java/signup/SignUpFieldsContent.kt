package signup

import androidx.compose.foundation.layout.p_2
import androidx.compose.material3.e1_2
import androidx.compose.material3.f1_2
import androidx.compose.ui.platform.c4_2

import h0.w_2
import h0.x_2

import j2.d0_2
import j2.e0_2
import j2.h0_2
import j2.z0_2

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

import q0.g1_2
import q0.j1_2
import q0.l_2
import q0.n3_2

import theme.AppTheme

/**
 * Four-argument composable body, as Lambda's arity of 4 shows. It takes the scope, a flag that
 * picks one of two contents, and composer state. It holds every state and focus requester the
 * handlers below capture.
 */
internal class SignUpFieldsContent(
    private val dialogState: j1_2<Boolean>,
    private val focusRequester: androidx.compose.ui.focus.h_2,
    private val focusState: g1_2,
    private val usernameState: j1_2<String>,
    private val passwordFocusRequester: androidx.compose.ui.focus.h_2,
    private val secondState: j1_2<String>,
    private val thirdState: j1_2<String>,
    private val secondFocusRequester: androidx.compose.ui.focus.h_2,
    private val passwordText: j1_2<String>,
    private val keyboardController: c4_2,
    private val showPasswordToggle: n3_2<Boolean>,
    private val passwordVisible: j1_2<Boolean>
) : Lambda<Unit>(4), Function4<t.g_2, Boolean, l_2, Int, Unit> {

    override fun invoke(scope: t.g_2, isLoading: Boolean, composer: l_2, changed: Int) {
        // When the flag is true, only a button is drawn, and its click runs HideDialogAction over
        // dialogState. Otherwise the text field is built. Each branch opens its own group with a
        // distinct key and closes it with composer.P before the branch ends, so an early return
        // between them would leave the pair unmatched.
        if (isLoading) {
            composer.e(1696361835)
            val hideState = dialogState
            // Cached click handler, recreated only when its key changes
            composer.e(1157296644)
            val hideStateChanged = composer.S(hideState)
            var closeKeyboard = composer.g()
            // Also rebuilt on the first pass, while the slot still holds l_2.a.a().
            if (hideStateChanged || closeKeyboard == l_2.a.a()) {
                closeKeyboard = HideDialogAction(hideState)
                composer.K(closeKeyboard)
            }
            composer.P()
            androidx.compose.material3.g_2.b(
                closeKeyboard as Function0<Unit>,
                p_2.i(p_2.h(androidx.compose.ui.e_2.a_5, 0.0f, 1, null), q2.h_2.h(48)),
                false, null, null, null,
                v.h_2.a(q2.h_2.h(3), AppTheme.INSTANCE.colors(composer, 6).accentColor()),
                null, null,
                SignUpComposables.INSTANCE.fieldButtonContent(),
                composer, 805306416, 444
            )
            composer.P()
        } else {
            composer.e(1696362708)
            // The displayed text comes from passwordText through secondFieldText.
            val password = SignUpFormState.secondFieldText(passwordText)
            val modifier = androidx.compose.ui.focus.i_2.a(
                p_2.h(androidx.compose.ui.e_2.a_5, 0.0f, 1, null),
                focusRequester
            )
            val placedState = focusState
            composer.e(1157296644)
            val placedStateChanged = composer.S(placedState)
            var placeFocusState = composer.g()
            if (placedStateChanged || placeFocusState == l_2.a.a()) {
                placeFocusState = PlacedHandler(placedState)
                composer.K(placeFocusState)
            }
            composer.P()
            // focusRequester is applied to the full-width modifier first, then PlacedHandler over
            // focusState. The handler is cached the same way, keyed only on focusState.
            val focusModifier = androidx.compose.ui.layout.c_2.a(modifier, placeFocusState as Function1<Any?, Unit>)
            // The supporting text appears only while isToggleShown(showPasswordToggle) holds; null
            // leaves that slot empty.
            val supportingText = if (SignUpFormState.isToggleShown(showPasswordToggle)) {
                SignUpComposables.INSTANCE.fieldSupportingText()
            } else {
                null
            }
            val isPasswordVisible = SignUpFormState.isPasswordVisible(passwordVisible)
            // A visible password uses z0_2.a.c(); otherwise an h0_2 instance is used.
            val visualTransformation: z0_2 = if (isPasswordVisible) {
                z0_2.a.c()
            } else {
                h0_2('\u0000', 1, null)
            }
            val keyboardOptions = x_2(d0_2.a.c(), false, e0_2.a.f(), j2.x_2.b.b(), null, 16, null)
            // These are exactly the eight values DoneActionHandler captures. A captured value left
            // out here would keep an outdated handler in use after that value changes.
            val doneKeys = arrayOf<Any?>(
                usernameState,
                passwordFocusRequester,
                secondState,
                thirdState,
                secondFocusRequester,
                passwordText,
                focusRequester,
                keyboardController
            )
            composer.e(-568225417)
            var doneKeysChanged = false
            for (key in doneKeys) {
                // Using `or` instead of `||` sends every key through composer.S on each run, even
                // after an earlier key reported a change.
                doneKeysChanged = doneKeysChanged or composer.S(key)
            }
            var onDone = composer.g()
            if (doneKeysChanged || onDone == l_2.a.a()) {
                // Requesters shift by one position: passwordFocusRequester becomes the handler's
                // second, secondFocusRequester its third and focusRequester its fourth.
                // passwordText becomes its fourth state.
                onDone = DoneActionHandler(
                    secondFocusRequester = passwordFocusRequester,
                    thirdFocusRequester = secondFocusRequester,
                    fourthFocusRequester = focusRequester,
                    keyboardController = keyboardController,
                    usernameState = usernameState,
                    secondState = secondState,
                    thirdState = thirdState,
                    fourthState = passwordText
                )
                composer.K(onDone)
            }
            composer.P()
            // Only the first slot of w_2 gets a handler; the other five stay null.
            val keyboardActions = w_2(onDone as Function1<Any?, Unit>, null, null, null, null, null, 62, null)
            val fieldShape = g0.g_2.a(50)
            val fieldDefaults = e1_2.a
            val appTheme = AppTheme.INSTANCE
            val cursorColor = appTheme.colors(composer, 6).accentColor()
            val focusedIndicatorColor = appTheme.colors(composer, 6).accentColor()
            // All four colours set here are the theme accent; every other colour argument is 0L.
            val textFieldColors = fieldDefaults.c(
                appTheme.colors(composer, 6).accentColor(), appTheme.colors(composer, 6).accentColor(),
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, cursorColor, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, focusedIndicatorColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L,
                0L, 0L, composer, 0, 0, 0, 0, 3072, 2139092988, 4095
            )
            // Keyed on passwordText, the same state that supplies the displayed text above.
            val textState = passwordText
            composer.e(1157296644)
            val textStateChanged = composer.S(textState)
            var onValueChange = composer.g()
            if (textStateChanged || onValueChange == l_2.a.a()) {
                onValueChange = TextChangeHandler(textState)
                composer.K(onValueChange)
            }
            composer.P()
            f1_2.b(
                password,
                onValueChange as Function1<Any?, Unit>,
                focusModifier,
                false,
                false,
                null,
                SignUpComposables.INSTANCE.fieldLabel(),
                null,
                null,
                y0.c_2.b(composer, 138380979, true, PasswordToggleContent(passwordVisible)),
                null,
                null,
                supportingText,
                false,
                visualTransformation,
                keyboardOptions,
                keyboardActions,
                true,
                0,
                0,
                null,
                fieldShape,
                textFieldColors,
                composer,
                806879232,
                12779520,
                0,
                1846712
            )
            composer.P()
        }
    }
}
