/*
 * Sets up the user for a username from credentials held in a failure result, within a millisecond
 * timeout.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.data.model.Credentials
import com.garrebex.core.storage.datastore.user.UserData
import kotlinx.coroutines.withTimeout

private suspend fun LoginRepository.loginWithTimeout(timeout: Long, result: Result<*>, username: String): UserData =
	withTimeout(timeout) {
		// A non-Failure result throws ClassCastException here.
		val credentials = (result as Result.Failure<Credentials>).data
		val user = setupUser(username = username, credentials = credentials)
		user
	}
