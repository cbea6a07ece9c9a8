package ui.me

/**
 * A no-argument callback that does nothing when invoked.
 */
internal object NoOpActionTwo : () -> Unit {
    override fun invoke() {
    }
}
