/*
 * A parameterless function object whose invocation performs no work whatsoever.
 */
package ui.me

public object NoOpAction5 : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
        // no-op
    }
}
