/*
 * Exposes two LiveData values built from TimeStamp.Q() and CalendarDay.U(). Both are seeded at
 * construction and re-posted together by a loop started in init.
 */
package com.garrebex.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import jk.g_2 as CalendarDay
import jk.h_2 as TimeStamp

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CurrentTimeViewModel: TiimoViewModel() {

    private val _currentTimePerSecond = MutableLiveData<TimeStamp>(TimeStamp.Q())
    val currentTimePerSecond: LiveData<TimeStamp> = _currentTimePerSecond

    private val _currentDay = MutableLiveData<CalendarDay>(CalendarDay.U())
    val currentDayOfWeek: LiveData<CalendarDay> = _currentDay
    init {
        // Refresh the current time and day once per second for as long as the view model lives
        viewModelScope.launch {
            while (true) {
                _currentTimePerSecond.postValue(TimeStamp.Q())
                _currentDay.postValue(CalendarDay.U())
                // delay suspends rather than blocks, and cancelling viewModelScope stops the loop
                // at this point.
                delay(1000)
            }
        }
    }
}
