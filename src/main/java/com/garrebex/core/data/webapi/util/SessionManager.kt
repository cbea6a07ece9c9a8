package com.garrebex.core.data.webapi.util

import com.garrebex.core.data.webapi.dto.SubscriptionGroupsDto
import com.garrebex.core.data.webapi.dto.UserInfoDto
import gs.t_2

/**
 * Login, reset and delete return t_2 rather than Resource, so callers inspect failures themselves,
 * for example through ResponseHandler.handleBadLoginResponse.
 */
interface SessionManager {
    suspend fun isLoggedIn(): Boolean
    suspend fun getEmailSubscriptionGroups(): SubscriptionGroupsDto
    suspend fun optInForEmailSubscription()
    suspend fun signInWithGoogle(googleIdToken: String): t_2<Credentials>
    suspend fun login(username: String, password: String): t_2<Credentials>
    suspend fun resetPassword(email: String): t_2<Unit>
    suspend fun scheduleDeleteUser(): t_2<Unit>
    suspend fun fetchAuthToken(): Credentials
    suspend fun refreshAuth(): Credentials
    suspend fun saveAuth(credentials: Credentials)
    suspend fun clearData()
    suspend fun getUserInfo(): UserInfoDto
}
