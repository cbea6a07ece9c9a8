/*
 * Base for view models that need an Application. It holds an exception slot and reads strings and
 * a planning flag from that application.
 */
package com.garrebex.core.viewmodel

import android.app.Application
import android.preference.PreferenceManager

import androidx.lifecycle.a_2
import androidx.lifecycle.e0_2

open class TiimoAndroidViewModel(application: Application) : a_2(application) {

    val exception = e0_2<Exception?>(null)

    fun getString(id: Int, vararg formatArgs: Any): String =
        getApplication<Application>().getString(id, *formatArgs)

    fun canPlan(): Boolean {
        val application = getApplication<Application>()
        val prefs = PreferenceManager.getDefaultSharedPreferences(application)
        // A missing key counts as true, so planning is allowed until false is stored.
        return prefs.getBoolean("CAN_PLAN", true)
    }
}
