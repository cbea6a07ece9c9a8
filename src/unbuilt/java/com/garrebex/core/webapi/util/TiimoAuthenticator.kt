/*
 * Uses its own TiimoSessionManager built from the constructor arguments, rather than a session
 * manager passed in.
 */
package com.garrebex.core.webapi.util

import android.content.Context

import com.google.gson.f_2
import com.garrebex.core.webapi.AuthWebService

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Refreshes the credentials when the server rejects a request and retries it
 * with the new access token.
 */
internal class TiimoAuthenticator(
    context: Context,
    gson: f_2,
    webService: AuthWebService
) : Authenticator {
    private val sessionManager = TiimoSessionManager(context, gson, webService)

    /**
     * header replaces the rejected Authorization value instead of adding a second one; a null from
     * refreshAuth returns null, so OkHttp stops retrying and returns the failed response.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking {
            sessionManager.refreshAuth()
        }?.let { credentials ->
            response.request.newBuilder()
                .header("Authorization", "Bearer ${credentials.accessToken}")
                .build()
        }
    }
}
