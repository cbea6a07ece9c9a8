/*
 * Exchanges a token for new Credentials. token must be assigned before service() builds the call,
 * since it is read only at that point.
 */
package com.garrebex.core.request.requests.auth.refresh

import com.garrebex.core.data.model.Credentials
import com.garrebex.core.request.Request
import com.garrebex.core.request.requests.auth.AuthorizationServices

class RefreshRequest(
    private val service: AuthorizationServices
) : Request<Credentials>() {

    var token: String = ""

    override fun service() = service.refreshToken(token)
}
