/*
 * Adds an Accept-Language header taken from getLocaleString to every request; addHeader appends,
 * so any existing Accept-Language values stay.
 */
package com.garrebex.core.data.webapi.interceptor

import com.garrebex.core.util.getLocaleString

import okhttp3.Interceptor
import okhttp3.Response

class LocaleInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("Accept-Language", getLocaleString())
                .build()
        )
    }
}
