/*
 * Signs in with a Google token and yields Credentials. The caller must assign token before the
 * request runs, because service() reads it only when building the call.
 */
package com.garrebex.core.request.requests.auth.login.google

import com.garrebex.core.data.model.Credentials
import com.garrebex.core.request.Request
import com.garrebex.core.request.requests.auth.AuthorizationServices

class GoogleSignInRequest(
    private val service: AuthorizationServices
) : Request<Credentials>() {

    var token: String = ""

    override fun service() = service.loginWithGoogle(token)
}
