/*
 * A zero-argument function object whose invoke has an empty body.
 */
package ui.me

public object NoOpAction10 : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
        // no-op
    }
}
