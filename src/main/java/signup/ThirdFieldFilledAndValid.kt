package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import kq.m_2

import q0.j1_2

internal class ThirdFieldFilledAndValid(
    private val third: j1_2<String>,
    private val valid: j1_2<Boolean>
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        // third is read through firstFieldText; isValid(valid) runs only when m_2.y holds.
        val isNonEmpty = m_2.y(SignUpFormState.firstFieldText(third))
        return isNonEmpty && SignUpFormState.isValid(valid)
    }
}
