/*
 * Builds a new BrazeInterceptor from the given Context on each call.
 */
package com.garrebex.core.data.webapi.interceptor

import android.content.Context

class BrazeInterceptorModule {
    fun provideBrazeInterceptor(context: Context) =
        BrazeInterceptor(context)
}
