/*
 * A string callback that accepts a value and ignores it.
 */
package ui.me

internal object IgnoreStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {}
}
