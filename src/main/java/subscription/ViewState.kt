package subscription

/**
 * Marks the state a screen's view model exposes.
 */
interface ViewState
