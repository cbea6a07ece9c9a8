/*
 * Wraps a zero-argument function and runs it once on each invocation.
 */
package ui.me

public class InvokeWrapperAction(private val action: () -> Unit) : () -> Unit {
    public override fun invoke() {
        action()
    }
}
