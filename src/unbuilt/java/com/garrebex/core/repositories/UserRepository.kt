/*
 * Declares the suspend operations for login, credential lookup, user info, sign-up, password reset
 * and local data wipe; every one but clearData wraps its outcome in Resource.
 */
package com.garrebex.core.repositories

import com.garrebex.core.util.Resource
import com.garrebex.core.util.datastore.profile.TiimoProfile
import com.garrebex.core.webapi.dto.UserForCreationDto
import com.garrebex.core.webapi.dto.UserInfoDto
import com.garrebex.core.webapi.util.Credentials

interface UserRepository {

    suspend fun loginUser(username: String, password: String): Resource<Credentials?>
    suspend fun getUserCredentials(): Resource<Credentials?>
    suspend fun getUserInfo(email: String): Resource<UserInfoDto?>
    suspend fun createUser(userForCreationDto: UserForCreationDto): Resource<TiimoProfile?>
    /**
     * Returns nothing, so callers get no success or failure signal.
     */
    suspend fun clearData()
    suspend fun resetPassword(email: String): Resource<Unit>
}
