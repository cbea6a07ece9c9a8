package signup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Reads of the sign-up form's states, as the form's lambdas call them: each returns the state's
 * current value.
 */
internal object SignUpFormState {
    fun firstFieldText(state: MutableState<String>): String = state.value

    fun secondFieldText(state: MutableState<String>): String = state.value

    fun thirdFieldText(state: MutableState<String>): String = state.value

    fun isValid(state: MutableState<Boolean>): Boolean = state.value

    fun isPasswordVisible(state: MutableState<Boolean>): Boolean = state.value

    fun isButtonShown(state: State<Boolean>): Boolean = state.value

    fun isButtonEnabled(state: State<Boolean>): Boolean = state.value

    fun isToggleShown(state: State<Boolean>): Boolean = state.value

    fun isFlagSet(state: State<Boolean>): Boolean = state.value
}
