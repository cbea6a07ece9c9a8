package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import q0.d3_2
import q0.j1_2

/**
 * Returns d3_2.k over an empty string on each call and keeps nothing between calls.
 */
internal object EmptyTextState : Lambda<j1_2<String>>(0), Function0<j1_2<String>> {

    override fun invoke(): j1_2<String> {
        return d3_2.k("", null, 2, null)
    }
}
