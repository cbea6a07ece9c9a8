package com.garrebex.core.data.webapi.util

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TiimoAuthenticator(
    private val sessionManager: TiimoSessionManager
) : Authenticator {

    /**
     * Blocks the OkHttp thread while refreshing. header replaces, so a retried request carries
     * only the fresh Authorization header.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking {
            val freshToken = sessionManager.refreshAuth()

            freshToken?.let {
                response.request.newBuilder()
                    .header("Authorization", "Bearer ${it.accessToken}")
                    .build()
            }

        }
    }
}
