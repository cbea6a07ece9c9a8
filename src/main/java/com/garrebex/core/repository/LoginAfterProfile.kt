/*
 * Treats an earlier profile result as a success, then logs in with the given username and
 * password.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.data.webapi.dto.ProfileDto
import com.garrebex.core.storage.datastore.user.UserData

private suspend fun LoginRepository.loginAfterProfile(result: Result<*>, username: String, password: String): Result<UserData> {
	// A non-Success result throws ClassCastException here.
	val success = result as Result.Success<ProfileDto>
	val profile = success.data
	return this.login(username, password)
}
