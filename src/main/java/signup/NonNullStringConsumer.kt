/*
 * A string callback with an empty body, so its input is discarded.
 */
package signup

internal object NonNullStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
