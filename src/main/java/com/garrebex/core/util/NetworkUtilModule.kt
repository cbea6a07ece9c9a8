/*
 * Builds a new NetworkUtil from the given context on each call.
 */
package com.garrebex.core.util

import android.content.Context

class NetworkUtilModule {

    fun provideNetworkUtil(context: Context): NetworkUtil {
        return NetworkUtil(context)
    }

}
