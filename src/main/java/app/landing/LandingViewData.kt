package app.landing

import subscription.LandingState

/**
 * The defaults describe the initial state: still loading, with no questions and no error.
 */
data class LandingViewData(
  val questions: List<Any> = emptyList(),
  val error: String? = null,
  val isLoading: Boolean = true,
) : LandingState
