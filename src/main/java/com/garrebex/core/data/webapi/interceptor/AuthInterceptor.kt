/*
 * Attaches a bearer token to each outgoing request, blocking the OkHttp thread while the session
 * manager supplies either the stored token or, once that token's expiration time has passed, a
 * refreshed one.
 */
package com.garrebex.core.data.webapi.interceptor

import org.threeten.bp.LocalDateTime

import com.garrebex.core.data.webapi.util.TiimoSessionManager

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val sessionManager: TiimoSessionManager,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        runBlocking {
            // Get auth token
            val tiimoToken = sessionManager.fetchAuthToken()
            // With no stored token, or when the refresh returns null, the request proceeds without
            // any Authorization header.
            tiimoToken?.let {
                // Check for expiration and refresh
                if (LocalDateTime.now().isAfter(it.expirationTime)) {
                    runBlocking {
                        sessionManager.refreshAuth()?.let { refreshToken ->
                            builder.addHeader("Authorization", "Bearer ${refreshToken.accessToken}")
                        }
                    }
                } else {
                    builder.addHeader("Authorization", "Bearer ${it.accessToken}")
                }
            }
        }
        return chain.proceed(builder.build())
    }
}
