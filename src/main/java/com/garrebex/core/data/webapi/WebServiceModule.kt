/*
 * Dagger module that builds the JSON and HTTP stack, with one Gson set up for the ThreeTen date
 * types shared by three Retrofit setups. The main backend client stacks several interceptors and
 * an authenticator over one session manager, while the auth and the third-party services get
 * minimal clients. Credentials come from the session manager and fail hard when absent.
 */
package com.garrebex.core.data.webapi

import android.content.Context
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garrebex.core.R
import com.garrebex.core.data.webapi.interceptor.AuthInterceptor
import com.garrebex.core.data.webapi.interceptor.BrazeInterceptor
import com.garrebex.core.data.webapi.interceptor.CrashLoggingInterceptor
import com.garrebex.core.data.webapi.interceptor.LocaleInterceptor
import com.garrebex.core.data.webapi.interceptor.OfflineInterceptor
import com.garrebex.core.data.webapi.interceptor.UserAgentInterceptor
import com.garrebex.core.data.webapi.util.Credentials
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.data.webapi.util.TiimoAuthenticator
import com.garrebex.core.data.webapi.util.TiimoSessionManager
import com.garrebex.core.util.NetworkUtil
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient

@Module
@Suppress("unused")
class WebServiceModule {

    @Provides
    fun provideGson(): Gson {
        // The adapters must be registered before create(), and the resulting Gson then serves
        // request bodies and responses alike for every Retrofit built here.
        val builder = GsonBuilder()
        builder.registerTypeAdapter(
            LocalDateTime::class.java, GsonDateTimeAdapter()
        )
        builder.registerTypeAdapter(
            LocalDate::class.java, GsonDateAdapter()
        )
        return builder.create()
    }

    @Provides
    fun provideRetrofit(
        networkUtil: NetworkUtil,
        gson: Gson,
        sessionManager: TiimoSessionManager,
    ): Retrofit {
        val builder = OkHttpClient.Builder()

        // OkHttp runs application interceptors in the order they are added, so this one wraps
        // every later interceptor and sees each request's final response or exception.
        builder.addInterceptor(CrashLoggingInterceptor())
        builder.addInterceptor(OfflineInterceptor(networkUtil))
        builder.addInterceptor(LocaleInterceptor())
        builder.addInterceptor(AuthInterceptor(sessionManager))
        builder.addInterceptor(UserAgentInterceptor())
        // OkHttp calls the authenticator only after a 401 response; it can return a retried
        // request, or null to give up.
        builder.authenticator(TiimoAuthenticator(sessionManager))

        // Whatever serverUrl returns must end with a slash, or Retrofit rejects the base URL at
        // build time.
        return Retrofit.Builder().baseUrl(serverUrl("/api/", "https://api.planner.example/api/"))
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    fun provideBrazeWebService(
        brazeInterceptor: BrazeInterceptor,
        gson: Gson,
        context: Context,
    ): BrazeWebService {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(brazeInterceptor)

        // The host comes from a string resource with the scheme prepended here, and this client
        // carries only the injected interceptor.
        return Retrofit.Builder().baseUrl(
            "https://" + context.getString(R.string.com_braze_custom_endpoint_rest)
        ).client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(BrazeWebService::class.java)
    }

    @Provides
    fun provideAuthWebService(gson: Gson): AuthWebService {
        val builder = OkHttpClient.Builder()
        // This client has no auth interceptor or authenticator, so this module adds no session
        // token to its requests.
        builder.addInterceptor(UserAgentInterceptor())

        return Retrofit.Builder().baseUrl(serverUrl("/", "https://auth.planner.example/"))
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AuthWebService::class.java)
    }

    @Provides
    fun provideTiimoBackend(retrofit: Retrofit): WebService =
        retrofit.create(WebService::class.java)

    @Provides
    suspend fun provideCredentials(sessionManager: SessionManager): Credentials =
        sessionManager.fetchAuthToken() ?: throw NullPointerException("Is the user not logged in?")
}
