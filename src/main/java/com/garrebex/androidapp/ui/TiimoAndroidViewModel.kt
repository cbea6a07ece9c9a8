/*
 * Base Android view model holding one nullable LiveData state slot, reading the CAN_PLAN
 * preference and formatting string resources through the application context.
 */
package com.garrebex.androidapp.ui

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class TiimoAndroidViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    protected val stateHolder = MutableLiveData<Any?>(null)

    fun getStateHolder(): MutableLiveData<Any?> = stateHolder

    fun canPlan(): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(getApplication<Application>())
        // A missing key counts as allowed, so planning stays on until CAN_PLAN is stored as false.
        return prefs.getBoolean("CAN_PLAN", true)
    }

    fun getFormattedString(resId: Int, vararg args: Any?): String {
        return getApplication<Application>().getString(resId, *args)
    }
}
