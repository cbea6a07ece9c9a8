package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

/**
 * Returns mutableStateOf over an empty string on each call and keeps nothing between calls.
 */
internal object EmptyTextState : Lambda<MutableState<String>>(0), Function0<MutableState<String>> {

    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
