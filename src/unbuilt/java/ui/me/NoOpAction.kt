/*
 * A zero-argument callback whose invocation does nothing and returns at once.
 */
package ui.me

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
