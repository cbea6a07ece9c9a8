package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import q0.n3_2

internal class CanContinueCheck(
    private val showButton: n3_2<Boolean>,
    private val passwordValid: n3_2<Boolean>
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        // Returns false without reading passwordValid when isButtonShown fails; only then is
        // isFlagSet consulted.
        return if (!SignUpFormState.isButtonShown(showButton)) {
            false
        } else {
            isFlagSet(passwordValid)
        }
    }
}
