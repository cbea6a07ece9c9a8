/*
 * Runs loginMapBlock on the result, repository and username within timeoutMs and returns its
 * value, or throws TimeoutCancellationException on overrun.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import kotlinx.coroutines.withTimeout

internal suspend fun loginMapTimeout(
    timeoutMs: Long,
    it: Result,
    repository: LoginRepository,
    username: String,
) = withTimeout(timeoutMs) {
    loginMapBlock(
        it,
        repository,
        username
    )
}
