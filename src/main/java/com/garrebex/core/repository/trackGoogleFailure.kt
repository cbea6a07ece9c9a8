/*
 * Reports a failed result's user to the tracker as a sign-up or a login, chosen by fromSignUp.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.storage.datastore.user.UserData
import kotlinx.coroutines.CoroutineScope

/**
 * result must be a Failure whose data is a UserData, or a cast throws ClassCastException.
 */
internal suspend fun CoroutineScope.trackGoogleFailure(
        result: Result<*>,
        fromSignUp: Boolean,
        repository: LoginRepository) {
    ((result as Result.Failure<*>).data as UserData)
        .let {
            if (fromSignUp) {
                repository.track.signUp(it)
            } else {
                repository.track.login(it)
            }
        }
}
