/*
 * Runs setupGoogleUserFromFailure within timeoutMs and returns its UserData; on overrun,
 * withTimeout cancels the setup and throws TimeoutCancellationException.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import kotlinx.coroutines.withTimeout
import vd.b_2

internal suspend fun setupGoogleUserFromFailureTimeout(
    timeoutMs: Long,
    it: Result,
    fromSignUp: Boolean,
    repository: LoginRepository,
    credential: b_2
) = withTimeout(timeoutMs) {
    setupGoogleUserFromFailure(
        it,
        fromSignUp,
        repository,
        credential
    )
}
