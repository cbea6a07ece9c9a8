/*
 * Runs loginPurchase within timeoutMs; if it overruns, withTimeout cancels it and throws
 * TimeoutCancellationException.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import kotlinx.coroutines.withTimeout

internal suspend fun loginThenTimeout(
    timeoutMs: Long,
    it: Result.Success<*>,
    repository: LoginRepository
) {
    withTimeout(timeoutMs) {
        loginPurchase(
            it,
            repository
        )
    }
}
