/*
 * Reports a successful Google login to tracking, as either a sign-up or a login event, within a
 * time limit.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.storage.datastore.user.UserData
import kotlinx.coroutines.withTimeout

private suspend fun LoginRepository.loginWithGoogleMapTracking(result: Result.Success<*>, fromSignUp: Boolean) {
    // Throws ClassCastException if the success payload is not UserData.
    val user = result.data as UserData
    if (fromSignUp) {
        track.signUp(user)
    } else {
        track.login(user)
    }
}

/** Отправляет событие входа или регистрации с ограничением по времени. */
suspend fun LoginRepository.loginWithGoogleMap(result: Result.Success<*>, fromSignUp: Boolean, timeout: Long) {
    // If timeout milliseconds pass first, withTimeout throws TimeoutCancellationException, which
    // is not caught here.
    withTimeout(timeout) { loginWithGoogleMapTracking(result, fromSignUp) }
}
