/*
 * Adds a bearer Authorization header to each outgoing request from the session manager's stored
 * credentials, refreshing them first when the h_2 check on expirationTime returns true. With no
 * stored credentials, the request proceeds without the header.
 */
package com.garrebex.core.webapi.util

import android.content.Context

import com.google.gson.f_2
import com.garrebex.core.webapi.AuthWebService

import jk.h_2

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
    context: Context,
    gson: f_2,
    webService: AuthWebService,
    private val sessionManager: TiimoSessionManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.request().newBuilder().let {
            sessionManager.fetchAuthToken()?.apply {
                // Token already expired: refresh it before sending the request
                if (h_2.Q().p(expirationTime)) {
                    // runBlocking blocks the OkHttp thread until the suspend refresh ends; a null
                    // result from refreshAuth means no header is added.
                    runBlocking {
                        sessionManager.refreshAuth()?.apply {
                            it.addHeader("Authorization", "Bearer $accessToken")
                        }
                    }
                } else {
                    it.addHeader("Authorization", "Bearer $accessToken")
                }
            }
            chain.proceed(it.build())
        }
    }
}
