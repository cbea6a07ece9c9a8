/*
 * When a response is unsuccessful and the device reports no connection, its body is replaced with
 * a JSON "no internet" message, while its status code and headers stay as received.
 */
package com.garrebex.core.data.webapi.interceptor

import com.garrebex.core.util.NetworkUtil

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class OfflineInterceptor(private val networkUtil: NetworkUtil) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        return if (!response.isSuccessful && !networkUtil.isConnected()) {
            // Releases the original body before the copy with the new body is built.
            response.close()
            response.newBuilder()
                .body("{ \"message\": \"no internet\"}".toResponseBody("application/json".toMediaType()))
                .build()
        } else {
            response
        }
    }
}
