/*
 * Records each request and its response code as Crashlytics log lines, and turns any exception
 * thrown further down the chain into a 503 response instead of letting it reach the caller.
 */
package com.garrebex.core.data.webapi.interceptor

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class CrashLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val request = chain.request()

            FirebaseCrashlytics.getInstance().log(
                "request ${request.method} ${request.url}"
            )

            val response: Response = chain.proceed(request)
            // A failure while logging the response is caught here, so the response already
            // received is still returned.
            try {
                FirebaseCrashlytics.getInstance().log(
                    "request ${request.method} ${request.url} got response ${response.code}"
                )
            } catch (exception: Exception) {
                Timber.e(exception)
            }
            return response
        } catch (exception: Exception) {
            Timber.e(
                exception,
                mapOf(
                    "request" to chain.request(),
                    "endpoint" to chain.request().url
                ).toString()

            )

            // Every exception, not only connectivity errors, ends up as this 503 with a plain-text
            // "No internet" body, so callers get an unsuccessful response rather than an
            // exception.
            return Response.Builder()
                .request(chain.request())
                .message("No internet")
                .protocol(Protocol.HTTP_2)
                .code(503)
                .body("No internet".toResponseBody("text/plain".toMediaTypeOrNull()))
                .build()
        }
    }
}
