/*
 * Adds a bearer Authorization header to each outgoing OkHttp request, using the credentials of the
 * stored user. When those credentials are expired, it asks the refresh repository for a new access
 * token before the request is sent. If no user or no credentials are stored, the request goes out
 * unchanged.
 */
package com.garrebex.core.request.interceptors

import com.garrebex.core.Result
import com.garrebex.core.data.model.Credentials
import com.garrebex.core.repository.RefreshRepository
import com.garrebex.core.storage.datastore.user.UserDataSource
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class AuthorizationInterceptor(
    private val dataSource: UserDataSource,
    private val refresh: RefreshRepository
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val authorized = chain.request().newBuilder()

        // intercept is not a suspend function, so the flow read and the refresh run inside
        // runBlocking, which blocks the calling OkHttp thread until they finish.
        runBlocking {
            val user = dataSource.user.firstOrNull()
            val credentials = user?.credentials

            if (credentials != null) {
                if (!credentials.isExpired) {
                    authorized.addHeader("Authorization", "Bearer ${credentials.accessToken}")
                } else {
                    // A failed refresh is thrown as an IOException, so OkHttp fails the call
                    // instead of sending it without a header.
                    val result = refresh.access()
                    when (result) {
                        is Result.Failure -> throw IOException("Failed to refresh new access token")
                        is Result.Success -> authorized.addHeader("Authorization", "Bearer ${result.data.accessToken}")
                    }
                }
            }
        }

        return chain.proceed(authorized.build())
    }

}
