/*
 * Runs trackGoogleFailure within timeoutMs; if tracking overruns, withTimeout cancels it and
 * throws TimeoutCancellationException to the caller.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import kotlinx.coroutines.withTimeout

internal suspend fun trackGoogleFailureTimeout(
        timeoutMs: Long,
        result: Result<*>,
        fromSignUp: Boolean,
        repository: LoginRepository
) = withTimeout(timeoutMs) {
    trackGoogleFailure(
            result,
            fromSignUp,
            repository
    )
}
