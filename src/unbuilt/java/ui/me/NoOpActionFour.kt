package ui.me

/**
 * A no-argument callback that does nothing when invoked.
 */
internal object NoOpActionFour : () -> Unit {
    override fun invoke() {
    }
}
