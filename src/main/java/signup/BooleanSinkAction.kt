/*
 * A Boolean callback that does nothing with the value it receives.
 */
package signup

internal object BooleanSinkAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
