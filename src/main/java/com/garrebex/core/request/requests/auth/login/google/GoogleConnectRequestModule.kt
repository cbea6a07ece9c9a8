/*
 * Factory that builds a new GoogleSignInRequest around the given authorization service.
 */
package com.garrebex.core.request.requests.auth.login.google

import com.garrebex.core.request.requests.auth.AuthorizationServices

object GoogleConnectRequestModule {

    fun provideGoogleConnectRequest(
        service: AuthorizationServices
    ) = GoogleSignInRequest(service)
}
