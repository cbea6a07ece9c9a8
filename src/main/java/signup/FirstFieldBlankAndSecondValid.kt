package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.MutableState

internal class FirstFieldBlankAndSecondValid(
    private val first: MutableState<String>,
    private val second: MutableState<Boolean>
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        // first is read through thirdFieldText. The result is true only when isBlank holds and
        // isValid(second), which && skips otherwise.
        val firstState = SignUpFormState.thirdFieldText(first).isBlank()
        return firstState && SignUpFormState.isValid(second)
    }
}
