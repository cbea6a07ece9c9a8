package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.MutableState

internal class SecondFieldBlankAndValid(
    private val second: MutableState<String>,
    private val valid: MutableState<Boolean>
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        // True only when isBlank holds for secondFieldText(second); otherwise isValid(valid) is
        // never read.
        val isBlank = SignUpFormState.secondFieldText(second).isBlank()
        return isBlank && SignUpFormState.isValid(valid)
    }
}
