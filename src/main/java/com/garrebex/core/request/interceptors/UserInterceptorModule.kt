/*
 * Builds a new UserInterceptor around the given user data source on every call.
 */
package com.garrebex.core.request.interceptors

import com.garrebex.core.storage.datastore.user.UserDataSource

object UserInterceptorModule {

    fun provideUserInterceptor(
        dataSource: UserDataSource
    ): UserInterceptor {
        return UserInterceptor(
            dataSource
        )
    }

}
