/*
 * Builds an AuthorizationInterceptor by passing the user data source and refresh repository
 * straight to its constructor, so every call returns a new instance.
 */
package com.garrebex.core.request.interceptors

import com.garrebex.core.repository.RefreshRepository
import com.garrebex.core.storage.datastore.user.UserDataSource

object AuthorizationInterceptorModule {

    fun provideAuthorizeInterceptor(
        dataSource: UserDataSource,
        repository: RefreshRepository,
    ): AuthorizationInterceptor {
        return AuthorizationInterceptor(
            dataSource,
            repository,
        )
    }

}
