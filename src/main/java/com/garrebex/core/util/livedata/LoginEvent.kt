/*
 * Outcomes and navigation requests of the login flow, all data-free singleton objects, so
 * receivers tell them apart only by type in a when.
 */
package com.garrebex.core.util.livedata

sealed class LoginEvent {

    object InvalidPasswordOrEmail : LoginEvent()

    object CreateProfileError : LoginEvent()

    object CreateNewAccount : LoginEvent()

    object OpenResetPassword : LoginEvent()

    object ResetPassword : LoginEvent()

    object LoggedIn : LoginEvent()

    object RequiresPasswordReset : LoginEvent()

    object GetProfilesError : LoginEvent()

    object SignInWithGoogleError : LoginEvent()

}
