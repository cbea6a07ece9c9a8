/*
 * Declares account operations for the signed-in user: login by password or Google token, creation,
 * password reset, email change, deletion scheduling and sign-out.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.data.webapi.dto.UserInfoDto
import com.garrebex.core.data.webapi.util.Credentials
import com.garrebex.core.util.Resource

interface UserRepository {

    suspend fun scheduleUserForDeletion(): Resource<Unit>

    suspend fun resetPassword(email: String): Resource<Unit>

    suspend fun updateUserEmail(newEmail: String): Resource<Unit>

    /**
     * Both the Resource and its payload may be null-valued.
     */
    suspend fun getUserInfo(): Resource<UserInfoDto?>

    suspend fun loginUser(username: String, password: String): Resource<Credentials>

    suspend fun signInWithGoogle(googleIdToken: String, email: String): Resource<Credentials>

    suspend fun getUserCredentials(): Resource<Credentials?>

    suspend fun createUser(userForCreationDto: UserForCreationDto): Resource<Credentials>

    /**
     * Returns nothing and takes a completion callback that does nothing by default.
     */
    suspend fun signOut(onSignOutComplete: () -> Unit = {})
}
