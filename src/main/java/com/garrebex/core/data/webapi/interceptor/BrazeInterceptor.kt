/*
 * Adds an Authorization bearer header built from a REST API key that is read from string resources
 * once, at construction, so every request sent through this instance carries the same key.
 */
package com.garrebex.core.data.webapi.interceptor

import android.content.Context

import com.garrebex.core.R

import okhttp3.Interceptor
import okhttp3.Response

class BrazeInterceptor(context: Context) : Interceptor {

    private val apiKey = context.getString(R.string.com_braze_api_key_rest)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
            .addHeader("Authorization", "Bearer $apiKey")
            .build()
        return chain.proceed(newRequest)
    }
}
