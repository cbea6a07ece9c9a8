/*
 * Publishes the device's connection state as LiveData<Boolean>. While it has active observers it
 * listens for connectivity broadcasts and posts Context.isConnected on each one, and it
 * unregisters when the last observer leaves.
 */
package com.garrebex.core.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.LiveData

class ConnectionLiveData(private val context: Context) : LiveData<Boolean>() {

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // postValue queues the update for the main thread, and observers see only the latest
            // posted value.
            postValue(context.isConnected)
        }
    }

    override fun onActive() {
        super.onActive()
        context.registerReceiver(
            networkReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onInactive() {
        super.onInactive()
        try {
            context.unregisterReceiver(networkReceiver)
        } catch (e: Exception){
            // The receiver may not be registered; ignore so the app does not crash.
        }
    }
}
