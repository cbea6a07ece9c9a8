package signup

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import q0.d3_2
import q0.j1_2

/**
 * Same body as FalseStateFactory; nothing is shared between the two objects.
 */
internal object FalseStateHolder : Lambda<j1_2<Boolean>>(0), Function0<j1_2<Boolean>> {

    override fun invoke(): j1_2<Boolean> {
        return d3_2.k(false, null, 2, null)
    }
}
