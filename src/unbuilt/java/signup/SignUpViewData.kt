package signup

import subscription.LandingState

/**
 * The defaults give an empty username, sign-up options shown, marketing off, no error and no
 * loading.
 */
data class SignUpViewData(
    val username: String = "",
    val isOffline: Boolean = false,
    val isShowingSignUpOptions: Boolean = true,
    val enableMarketing: Boolean = false,
    override val error: String = "",
    override val isLoading: Boolean = false,
) : LandingState
