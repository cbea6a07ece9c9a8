/*
 * Factory that builds a new RefreshRequest around the given authorization service.
 */
package com.garrebex.core.request.requests.auth.refresh

import com.garrebex.core.request.requests.auth.AuthorizationServices

object RefreshRequestModule {

    fun provideRefreshRequest(
        service: AuthorizationServices
    ) = RefreshRequest(service)
}
