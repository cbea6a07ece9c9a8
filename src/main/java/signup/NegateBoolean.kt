/*
 * A one-argument function object that returns the logical negation of its input.
 */
package signup

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object NegateBoolean : Lambda<Boolean>(1), Function1<Boolean, Boolean> {
    override fun invoke(value: Boolean): Boolean = !value
}
