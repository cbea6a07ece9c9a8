package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import q0.j1_2

internal class ThirdFieldFilledAndValid(
    private val third: j1_2<String>,
    private val valid: j1_2<Boolean>
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        // third is read through firstFieldText; isValid(valid) runs only when isBlank holds.
        val isNonEmpty = SignUpFormState.firstFieldText(third).isBlank()
        return isNonEmpty && SignUpFormState.isValid(valid)
    }
}
