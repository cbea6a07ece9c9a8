package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.storage.datastore.user.UserData
import nq.c

private suspend fun LoginRepository.signUpAfterSuccess(timeout: Long, result: Result<*>) {
	c(timeout) {
		// This cast runs inside the block given to c, so a non-Success result throws there.
		val success = result as Result.Success<UserData>
		track.signUp(success.data)
	}
}
