/*
 * Contract for login, logout, storing and refreshing credentials; AuthInterceptor and
 * TiimoAuthenticator both treat a null from refreshAuth as no usable credentials.
 */
package com.garrebex.core.webapi.util

import com.garrebex.core.webapi.dto.UserInfoDto

import ok.t_2

interface SessionManager {
    suspend fun login(username: String, password: String): t_2<Credentials>
    fun logout()
    suspend fun refreshAuth(): Credentials?
    fun saveAuth(credentials: Credentials)
    fun fetchAuthToken(): Credentials?
    suspend fun resetPassword(email: String): t_2<Unit>
    suspend fun isLoggedIn(): Boolean
    suspend fun getUserInfo(): UserInfoDto?
}
