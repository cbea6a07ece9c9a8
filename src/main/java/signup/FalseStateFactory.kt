package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

/**
 * Returns mutableStateOf over false on each call and keeps nothing between calls.
 */
internal object FalseStateFactory : Lambda<MutableState<Boolean>>(0), Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
