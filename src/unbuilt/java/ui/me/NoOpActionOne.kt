package ui.me

/**
 * A no-argument callback that does nothing when invoked.
 */
internal object NoOpActionOne : () -> Unit {
    override fun invoke() {}
}
