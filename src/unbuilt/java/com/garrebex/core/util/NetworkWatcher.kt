/*
 * Holds a process-wide connectivity flag: the callback's onAvailable sets it true, onLost sets it
 * false, and isConnected only reads it.
 */
package com.garrebex.core.util

import android.net.ConnectivityManager
import android.net.Network

object NetworkWatcher {
    /**
     * Starts true, so connected is reported until onLost runs.
     */
    private var mIsConnected: Boolean = true

    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mIsConnected = true
            }

            override fun onLost(network: Network) {
                mIsConnected = false
            }
        }

    val isConnected: Boolean
        get() = mIsConnected
}
