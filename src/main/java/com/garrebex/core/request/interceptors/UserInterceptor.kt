/*
 * Answers an OkHttp authentication challenge by retrying the failed request with the stored access
 * token as its Authorization header. It returns null, which stops the retry, when no credentials
 * are stored or the failed request already carried that exact value.
 */
package com.garrebex.core.request.interceptors

import com.garrebex.core.storage.datastore.user.UserDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class UserInterceptor(private val storage: UserDataSource) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // first() waits for the flow's first emission and throws if the flow completes without
        // emitting.
        val credentials = runBlocking {
            storage.user.first().credentials
        }

        return credentials?.let {
            if (response.request.header("Authorization") == it.accessToken) return null
            response.request.newBuilder()
                .header("Authorization", credentials.accessToken)
                .build()
        }
    }

}
