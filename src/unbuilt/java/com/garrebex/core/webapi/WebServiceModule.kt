/*
 * Builds the networking objects for the planner backend: a Gson with threeten date adapters, a
 * plain Retrofit for the auth host, and the main Retrofit whose OkHttp client stacks a logging
 * fallback, an offline rewrite, the auth interceptor and a 401 authenticator. Callers must create
 * them in dependency order: Gson, then the auth service, then a TiimoSessionManager, then
 * provideRetrofit, and finally provideTiimoBackend for WebService. The application passed in also
 * backs the context, package manager, network and data-layer helpers.
 */
package com.garrebex.core.webapi

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garrebex.core.util.NetworkUtil
import com.garrebex.core.util.datalayer.DataLayerHelper
import com.garrebex.core.webapi.util.AuthInterceptor
import com.garrebex.core.webapi.util.SessionManager
import com.garrebex.core.webapi.util.TiimoAuthenticator
import com.garrebex.core.webapi.util.TiimoSessionManager

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody


import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

open class WebServiceModule(private val application: Application) {
    open fun provideTiimoBackend(retrofit: Retrofit): WebService =
        retrofit.create(WebService::class.java)

    /**
     * This client has no interceptors or authenticator, so auth calls are not logged, rewritten
     * when offline, or re-authenticated; it shares the same Gson and its date adapters.
     */
    open fun provideAuthWebService(gson: Gson): AuthWebService {

        val okHttpClient = OkHttpClient.Builder()

        val retrofit = Retrofit.Builder()
            .baseUrl("https://auth.planner.example/")
            .client(okHttpClient.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AuthWebService::class.java)

        return retrofit
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so logging wraps offline,
     * which wraps auth, and an exception thrown anywhere below reaches the logging catch.
     */
    open fun provideRetrofit(
        networkUtil: NetworkUtil,
        gson: Gson,
        authWebService: AuthWebService,
        sessionManager: TiimoSessionManager
    ): Retrofit {

        val okHttpClient = OkHttpClient.Builder()

        // install logging interceptor
        okHttpClient.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                try {
                    val request: Request = chain.request()
                    FirebaseCrashlytics.getInstance()
                        .log("request ${request.method} ${request.url}")
                    // The inner try keeps a crash-log failure from discarding a response that was
                    // already received.
                    return chain.proceed(request).also {
                        try {
                            FirebaseCrashlytics.getInstance()
                                .log("request ${request.url} got response ${it.code}")
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, such as an IOException from a failed connection or one thrown
                    // by the inner interceptors, is logged and turned into a synthetic 503 instead
                    // of propagating.
                    Timber.e(
                        e,
                        mapOf(
                            "request" to chain.request(),
                            "endpoint" to chain.request().url
                        ).toString()
                    )
                    // Retrofit treats this as a non-2xx reply: body-returning suspend methods
                    // throw, and Response-returning ones see isSuccessful false.
                    return Response.Builder().request(chain.request()).message("No internet")
                        .protocol(Protocol.HTTP_2).code(503)
                        .body("No internet".toResponseBody("text/plain".toMediaTypeOrNull()))
                        .build()
                }
            }
        })

        // Offline Interceptor
        okHttpClient.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {

                val response = chain.proceed(chain.request())

                // Pass the response through if it succeeded or the device is online.
                if (response.isSuccessful || networkUtil.isConnected()) {
                    return response
                } else {

                    // The original body is closed before it is replaced; status and headers are
                    // kept, so a 500 while offline stays a 500 carrying only the JSON message.
                    response.close()
                    // Offline: replace the body with a no-internet message
                    return response.newBuilder()
                        .body("{ \"message\": \"no internet\"}".toResponseBody("application/json".toMediaType()))
                        .build()
                }
            }
        })

        // add authentication interceptor
        okHttpClient.addInterceptor(
            AuthInterceptor(
                application = application,
                gson = gson,
                authWebService = authWebService,
                sessionManager = sessionManager
            )
        )

        // Handles 401 responses
        okHttpClient.authenticator(
            TiimoAuthenticator(
                application = application, gson = gson, authWebService = authWebService
            )
        )

        val retrofit = Retrofit.Builder().baseUrl("https://api.planner.example/api/")
            .client(okHttpClient.build())
            .addConverterFactory(GsonConverterFactory.create(gson)).build()

        return retrofit
    }

    open fun provideSessionManager(
        gson: Gson,
        authService: AuthWebService,
    ): SessionManager = TiimoSessionManager(application, gson, authService)

    /**
     * These adapters apply only to JSON bodies; dates in WebService query parameters go through
     * toString.
     */
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(LocalDateTime::class.java, GsonDateTimeAdapter())
        .registerTypeAdapter(LocalDate::class.java, GsonDateAdapter())
        .create()

    fun giveContext(): Context = application

    fun givePackageManager(): PackageManager = application.packageManager

    open fun provideDataLayerHelper(gson: Gson): DataLayerHelper =
        DataLayerHelper(application, gson)

    fun provideNetworkUtil(): NetworkUtil = NetworkUtil(application)
}
