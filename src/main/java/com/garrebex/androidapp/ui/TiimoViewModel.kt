/*
 * Base view model with one nullable LiveData state, starting null, shared between subclasses and
 * observers.
 */
package com.garrebex.androidapp.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class TiimoViewModel : ViewModel() {
    @JvmField
    protected val state = MutableLiveData<Any?>(null)

    fun getState(): MutableLiveData<Any?> = state
}
