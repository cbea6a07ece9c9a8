package ui.me

/**
 * A no-argument callback that does nothing when invoked.
 */
internal object NoOpActionThree : () -> Unit {
    override fun invoke() {
    }
}
