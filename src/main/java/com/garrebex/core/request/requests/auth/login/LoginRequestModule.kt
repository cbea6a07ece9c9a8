/*
 * Factory that builds a new LoginRequest around the given authorization service.
 */
package com.garrebex.core.request.requests.auth.login

import com.garrebex.core.request.requests.auth.AuthorizationServices

object LoginRequestModule {

    fun provideLoginRequest(
        service: AuthorizationServices
    ) = LoginRequest(service)
}
