/*
 * Returns a new, stateless UserAgentInterceptor on every call.
 */
package com.garrebex.core.data.webapi.interceptor

object UserAgentInterceptorModule {
    fun provideUserAgentInterceptor(): UserAgentInterceptor {
        return UserAgentInterceptor()
    }
}
