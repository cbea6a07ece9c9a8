package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import q0.d3_2
import q0.j1_2

/**
 * Same body as EmptyTextState; nothing is shared between the two objects.
 */
internal object EmptyTextStateHolder : Lambda<j1_2<String>>(0), Function0<j1_2<String>> {

    override fun invoke(): j1_2<String> {
        return d3_2.k("", null, 2, null)
    }
}
