/*
 * Marks the stored user as a new user within a millisecond timeout.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.data.webapi.dto.ProfileDto
import kotlinx.coroutines.withTimeout

private suspend fun LoginRepository.setupNewUser(timeout: Long, success: Result.Success<*>) {
	// Running past the timeout throws TimeoutCancellationException.
	withTimeout(timeout) {
		val profile = success.data as ProfileDto
		storage.setupUserAsNewUser()
	}
}
