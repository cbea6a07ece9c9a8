package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.storage.datastore.user.UserData
import kotlinx.coroutines.withTimeout

private suspend fun LoginRepository.signUpAfterSuccess(timeout: Long, result: Result<*>) {
	withTimeout(timeout) {
		// This cast runs inside the block given to withTimeout, so a non-Success result throws there.
		val success = result as Result.Success<UserData>
		track.signUp(success.data)
	}
}
