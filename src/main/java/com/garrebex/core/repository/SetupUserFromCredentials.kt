/*
 * Takes the credentials from a successful result and sets up the stored user for the given
 * username.
 */
package com.garrebex.core.repository

import com.garrebex.core.Result
import com.garrebex.core.data.model.Credentials
import com.garrebex.core.storage.datastore.user.UserData

private suspend fun LoginRepository.setupUserFromCredentials(result: Result<*>, username: String): UserData {
	// Any other result type throws here.
	val success = result as Result.Success<Credentials>
	return this.setupUser(username = username, credentials = success.data)
}
