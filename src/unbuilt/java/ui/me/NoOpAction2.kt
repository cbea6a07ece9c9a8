/*
 * A parameterless callback that returns immediately without any side effect.
 */
package ui.me

public object NoOpAction2 : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() {
        // no-op
    }
}
