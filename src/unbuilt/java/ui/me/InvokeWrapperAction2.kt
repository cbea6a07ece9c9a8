/*
 * Wraps a zero-argument action and forwards each call to it unchanged.
 */
package ui.me

public class InvokeWrapperAction2(private val action: () -> Unit) : () -> Unit {
    public override fun invoke() {
        action()
    }
}
