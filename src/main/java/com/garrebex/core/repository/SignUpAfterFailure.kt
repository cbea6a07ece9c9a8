package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.storage.datastore.user.UserData
import nq.c

private suspend fun LoginRepository.signUpAfterFailure(timeout: Long, result: Result<*>) {
	c(timeout) {
		// This cast runs inside the block given to c, so a non-Failure result throws there.
		val failure = result as Result.Failure<UserData>
		track.signUp(failure.data)
	}
}
