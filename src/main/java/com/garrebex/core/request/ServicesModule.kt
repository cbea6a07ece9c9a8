/*
 * Builds the Services implementation on a single OkHttpClient. The client runs the authorization
 * and user-agent interceptors on every request and hands authentication challenges to the user
 * interceptor. It also applies a 20-second read timeout. Retrofit then binds the Services
 * interface to this client with a Gson converter.
 */
package com.garrebex.core.request

import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor
import com.garrebex.core.data.webapi.serverUrl
import com.garrebex.core.request.interceptors.AuthorizationInterceptor
import com.garrebex.core.request.interceptors.UserInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServicesModule {
    fun provideServices(
        authorizationInterceptor: AuthorizationInterceptor,
        userInterceptor: UserInterceptor,
        userAgentInterceptor: UserAgentInterceptor
    ): Services {
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.addInterceptor(authorizationInterceptor)
        // OkHttp consults an authenticator only when a response asks for authentication, such as a
        // 401.
        okHttpClientBuilder.authenticator(userInterceptor)
        okHttpClientBuilder.addInterceptor(userAgentInterceptor)
        // Level NONE keeps the logging interceptor in the chain, but it logs nothing.
        okHttpClientBuilder.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })

        val client = okHttpClientBuilder.readTimeout(20, TimeUnit.SECONDS).build()

        // Endpoint paths in Services start with '/', so Retrofit resolves them against the host
        // root. '/api/profiles' therefore stays at /api/profiles instead of being appended after
        // the '/api/' base path.
        val retrofit = Retrofit.Builder()
            .baseUrl(serverUrl("/api/", "https://api.planner.example/api/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(Services::class.java)
    }
}
