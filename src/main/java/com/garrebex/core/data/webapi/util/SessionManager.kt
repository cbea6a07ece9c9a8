/*
 * Contract for the signed-in session. It covers sign-in by password or Google ID token, reading,
 * refreshing and saving credentials, email subscriptions, and account reset and deletion.
 */
package com.garrebex.core.data.webapi.util

import com.garrebex.core.data.webapi.dto.SubscriptionGroupsDto
import com.garrebex.core.data.webapi.dto.UserInfoDto
import retrofit2.Response

/**
 * Login, reset and delete return Response rather than Resource, so callers inspect failures themselves,
 * for example through ResponseHandler.handleBadLoginResponse.
 */
interface SessionManager {
    suspend fun isLoggedIn(): Boolean
    suspend fun getEmailSubscriptionGroups(): SubscriptionGroupsDto
    suspend fun optInForEmailSubscription()
    suspend fun signInWithGoogle(googleIdToken: String): Response<Credentials>
    suspend fun login(username: String, password: String): Response<Credentials>
    suspend fun resetPassword(email: String): Response<Unit>
    suspend fun scheduleDeleteUser(): Response<Unit>
    /**
     * The nullable results leave the no-credentials case to implementations. When refreshAuth
     * returns null, TiimoAuthenticator returns null, and OkHttp then gives up on the retry.
     */
    suspend fun fetchAuthToken(): Credentials?
    suspend fun refreshAuth(): Credentials?
    suspend fun saveAuth(credentials: Credentials)
    suspend fun clearData()
    suspend fun getUserInfo(): UserInfoDto?
}
