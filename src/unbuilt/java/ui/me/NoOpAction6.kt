/*
 * A zero-argument callback with an empty body and no effect.
 */
package ui.me

public object NoOpAction6 : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
        // no-op
    }
}
