package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import q0.j1_2

internal class AllFieldsNotBlank(
    private val first: j1_2<String>,
    private val second: j1_2<String>,
    private val third: j1_2<String>
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        val firstFieldValue = first
        val secondFieldValue = second
        val thirdFieldValue = third
        // True only when isBlank is false for all three. first is read through thirdFieldText,
        // second through firstFieldText, third through secondFieldText. && stops at the first
        // failure.
        return !SignUpFormState.thirdFieldText(firstFieldValue).isBlank() &&
            !SignUpFormState.firstFieldText(secondFieldValue).isBlank() &&
            !SignUpFormState.secondFieldText(thirdFieldValue).isBlank()
    }
}
