/*
 * Signup results: SignedUp carries Credentials, GoToLogin carries an email string, and the three
 * error cases carry nothing.
 */
package com.garrebex.core.util.livedata

import com.garrebex.core.data.webapi.util.Credentials

sealed class SignupEvent {

    class SignedUp(val credentials: Credentials) : SignupEvent()

    class GoToLogin(val email: String) : SignupEvent()

    object SignInWithGoogleError : SignupEvent()

    object CreateProfileError : SignupEvent()

    object GetProfilesError : SignupEvent()

}
