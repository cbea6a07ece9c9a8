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
     * Blocks the OkHttp thread while refreshing. addHeader appends, so a retried request also
     * keeps any earlier Authorization header.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking {
            val freshToken = sessionManager.refreshAuth()

            freshToken?.let {
                response.request.newBuilder()
                    .addHeader("Authorization", "Bearer ${it.accessToken}")
                    .build()
            }

        }
    }
}
