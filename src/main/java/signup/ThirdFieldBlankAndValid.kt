package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.MutableState

internal class ThirdFieldBlankAndValid(
    private val third: MutableState<String>,
    private val valid: MutableState<Boolean>
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        // third is read through firstFieldText; isValid(valid) runs only when isBlank holds.
        val isBlank = SignUpFormState.firstFieldText(third).isBlank()
        return isBlank && SignUpFormState.isValid(valid)
    }
}
