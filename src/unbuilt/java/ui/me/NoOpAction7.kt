/*
 * A parameterless function object that returns immediately, changing no state.
 */
package ui.me

public object NoOpAction7 : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
        // no-op
    }
}
