/*
 * A zero-argument function object; calling it has no effect at all.
 */
package ui.me

public object NoOpAction3 : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
        // no-op
    }
}
