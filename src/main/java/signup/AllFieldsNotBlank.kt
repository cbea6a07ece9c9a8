package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.MutableState

internal class AllFieldsNotBlank(
    private val first: MutableState<String>,
    private val second: MutableState<String>,
    private val third: MutableState<String>
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        // True only when isBlank is false for all three. first is read through thirdFieldText,
        // second through firstFieldText, third through secondFieldText. && stops at the first
        // failure.
        return !SignUpFormState.thirdFieldText(first).isBlank() &&
            !SignUpFormState.firstFieldText(second).isBlank() &&
            !SignUpFormState.secondFieldText(third).isBlank()
    }
}
