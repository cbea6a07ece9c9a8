/*
 * Immutable landing state whose defaults start loading, with no questions and no error.
 */
package app.landing

import com.garrebex.androidapp.ui.authorization.landing.LandingQuestion
import subscription.LandingState

data class LandingViewData(
  val questions: List<LandingQuestion> = emptyList(),
  val error: String? = null,
  val isLoading: Boolean = true,
) : LandingState
