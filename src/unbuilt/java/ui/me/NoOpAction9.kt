/*
 * A parameterless function object whose invoke does nothing at all.
 */
package ui.me

public object NoOpAction9 : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
        // no-op
    }
}
