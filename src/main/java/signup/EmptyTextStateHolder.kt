/*
 * A zero-argument function object that builds a new mutableStateOf("") on each call and shares
 * nothing between calls.
 */
package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

internal object EmptyTextStateHolder : Lambda<MutableState<String>>(0), Function0<MutableState<String>> {

    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
