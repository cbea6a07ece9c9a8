/*
 * A no-argument callback with an empty body, so invoking it has no effect.
 */
package signup

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
