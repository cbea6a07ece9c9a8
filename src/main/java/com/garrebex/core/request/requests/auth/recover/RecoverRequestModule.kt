/*
 * Factory that builds a new RecoverRequest around the given authorization service.
 */
package com.garrebex.core.request.requests.auth.recover

import com.garrebex.core.request.requests.auth.AuthorizationServices

object RecoverRequestModule {

    fun provideRecoverRequest(
        service: AuthorizationServices
    ) = RecoverRequest(service)
}
