/*
 * A callback that takes three strings and does nothing with them.
 */
package signup

internal object IgnoreThreeStrings : (String, String, String) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String) {
    }
}
