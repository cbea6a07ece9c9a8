/*
 * Returns true only when isButtonShown(showButton) and isFlagSet(passwordValid) both hold.
 * passwordValid is never read while the button is hidden.
 */
package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.State

internal class CanContinueCheck(
    private val showButton: State<Boolean>,
    private val passwordValid: State<Boolean>
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        return if (!SignUpFormState.isButtonShown(showButton)) {
            false
        } else {
            SignUpFormState.isFlagSet(passwordValid)
        }
    }
}
