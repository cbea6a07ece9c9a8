package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.storage.datastore.user.UserData
import kotlinx.coroutines.withTimeout

private suspend fun LoginRepository.signUpAfterFailure(timeout: Long, result: Result<*>) {
	withTimeout(timeout) {
		// This cast runs inside the block given to withTimeout, so a non-Failure result throws there.
		val failure = result as Result.Failure<UserData>
		track.signUp(failure.data)
	}
}
