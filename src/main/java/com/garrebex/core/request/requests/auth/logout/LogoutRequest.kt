package com.garrebex.core.request.requests.auth.logout

import com.garrebex.core.request.Request
import com.garrebex.core.request.requests.auth.AuthorizationServices

import retrofit2.Call

class LogoutRequest(
    private val service: AuthorizationServices
) : Request<Unit>() {

    /**
     * Set both before running; an empty value is still passed to revokeToken as is.
     */
    var refresh: String = ""
    var access: String = ""

    // Revokes the refresh token; the access token is revoked through service()
    override suspend fun enqueue(): List<Call<*>> {
        return listOf(service.revokeToken(refresh))
    }

    override fun service() = service.revokeToken(access)
}
