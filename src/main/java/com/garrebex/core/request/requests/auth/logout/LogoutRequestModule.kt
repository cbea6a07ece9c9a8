/*
 * Factory that builds a new LogoutRequest around the given authorization service.
 */
package com.garrebex.core.request.requests.auth.logout

import com.garrebex.core.request.requests.auth.AuthorizationServices

object LogoutRequestModule {

    fun provideLogoutRequest(
        service: AuthorizationServices
    ) = LogoutRequest(service)
}
