/*
 * Turns the credentials inside a failed result into a set-up UserData, preparing storage as a new
 * user first when fromSignUp is set.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.data.model.Credentials
import com.garrebex.core.storage.datastore.user.UserData
import kotlinx.coroutines.CoroutineScope
import vd.b_2

internal suspend fun CoroutineScope.setupGoogleUserFromFailure(
    it: Result,
    fromSignUp: Boolean,
    repository: LoginRepository,
    credential: b_2
): UserData {
    // Throws ClassCastException unless it is a Failure holding Credentials.
    val credentials = (it as Result.Failure).data as Credentials
    if (fromSignUp) {
        repository.storage.setupUserAsNewUser()
    }
    // The email is the first non-null of c(), e() and d(), in that order.
    return repository.setupUser(
        email = credential.c() ?: credential.e() ?: credential.d(),
        credentials = credentials
    )
}
