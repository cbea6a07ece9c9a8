package subscription

/**
 * Marks the view data a [BaseViewModel] holds.
 */
interface LandingState
