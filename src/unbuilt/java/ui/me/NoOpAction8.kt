/*
 * A zero-argument callback; each call returns without doing any work.
 */
package ui.me

public object NoOpAction8 : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
        // no-op
    }
}
