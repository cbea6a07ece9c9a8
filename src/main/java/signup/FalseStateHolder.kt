/*
 * A zero-argument function object that builds a new mutableStateOf(false) on each call and shares
 * nothing between calls.
 */
package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

internal object FalseStateHolder : Lambda<MutableState<Boolean>>(0), Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
