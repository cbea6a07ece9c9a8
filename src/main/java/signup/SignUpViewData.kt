/*
 * Immutable sign-up screen state whose defaults describe an online, idle screen showing sign-up
 * options without error.
 */
package signup

import subscription.LandingState

data class SignUpViewData(
    val username: String = "",
    val isOffline: Boolean = false,
    val isShowingSignUpOptions: Boolean = true,
    val enableMarketing: Boolean = false,
    val error: String = "",
    val isLoading: Boolean = false,
) : LandingState
