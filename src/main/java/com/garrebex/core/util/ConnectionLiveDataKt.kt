/*
 * Reports whether the active network is connected, and gives false when the ConnectivityManager or
 * an active network is unavailable.
 */
package com.garrebex.core.util

import android.content.Context
import android.net.ConnectivityManager

val Context.isConnected: Boolean
    get() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return connectivityManager?.activeNetworkInfo?.isConnected ?: false
    }
