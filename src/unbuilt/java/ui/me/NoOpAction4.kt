/*
 * An empty zero-argument callback that returns immediately on every call.
 */
package ui.me

public object NoOpAction4 : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
        // no-op
    }
}
