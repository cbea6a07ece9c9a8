/*
 * A string callback that takes a value and discards it.
 */
package ui.me

internal object IgnoreStringCallback : (String) -> Unit {

    override fun invoke(value: String) {}

}
