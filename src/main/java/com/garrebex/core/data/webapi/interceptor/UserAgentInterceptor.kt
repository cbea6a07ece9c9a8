/*
 * Overwrites the User-Agent header on every request with the JVM's http.agent system property;
 * removing the header first means only one value is sent.
 */
package com.garrebex.core.data.webapi.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val httpAgent: String = System.getProperty("http.agent")

        val requestBuilder: Request.Builder = original.newBuilder()
            .removeHeader("User-Agent")
            .addHeader("User-Agent", httpAgent)

        val request: Request = requestBuilder.build()
        return chain.proceed(request)
    }
}
