package authorization.login

import subscription.LandingState

/**
 * Login screen view data model.
 */
data class LoginViewData(
    val username: String = "",
    val isOffline: Boolean = false,
    val error: String = "",
    val isLoading: Boolean = false,
    val showPasswordResetToast: Boolean = false
) : LandingState
