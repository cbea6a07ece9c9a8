/*
 * Builds the AuthorizationServices Retrofit client on its own OkHttpClient, which adds a
 * user-agent interceptor and a logging interceptor set to log nothing, and which parses JSON with
 * Gson. Neither the authorization interceptor nor the authenticator is installed here, so these
 * calls carry no stored bearer token.
 */
package com.garrebex.core.request.requests.auth

import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor
import com.garrebex.core.data.webapi.serverUrl
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object AuthorizationServicesModule {

    fun provideAuthorizeServices(
        userAgentInterceptor: UserAgentInterceptor,
    ): AuthorizationServices {
        val retrofit = Retrofit.Builder()
            .baseUrl(serverUrl("/", "https://auth.app.example/"))
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(userAgentInterceptor)
                    .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // Each call builds a new Retrofit instance and OkHttpClient, so separately returned
        // services do not share a connection pool.
        return retrofit.create(AuthorizationServices::class.java)
    }

}
