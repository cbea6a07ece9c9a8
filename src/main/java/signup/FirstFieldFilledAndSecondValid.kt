package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import kq.m_2

import q0.j1_2

internal class FirstFieldFilledAndSecondValid(
    private val first: j1_2<String>,
    private val second: j1_2<Boolean>
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        // first is read through thirdFieldText. The result is true only when m_2.y holds and
        // isValid(second), which && skips otherwise.
        val firstState = m_2.y(SignUpFormState.thirdFieldText(first))
        return firstState && SignUpFormState.isValid(second)
    }
}
