/*
 * Mirrors the user repository's data into a LiveData of paywall and get-started flags for the main
 * screen, and sends tracking events in the background. Collection of user data begins when the
 * ViewModel is constructed and lasts as long as the ViewModel.
 */
package com.garrebex.androidapp.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrebex.androidapp.ui.TiimoViewModel
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.MainScreenViewData

class MainScreenViewModel(
    private val user: UserRepository,
    private val trackingRepository: TrackingRepository
) : TiimoViewModel() {

    /**
     * Starts from a default MainScreenViewData, so observers get a value before the user data
     * emits.
     */
    private val mutableData = MutableLiveData(MainScreenViewData())
    val data: LiveData<MainScreenViewData> = mutableData

    init {
        // This runs on the viewModelScope's main dispatcher, which setting LiveData.value needs,
        // and it stops when the ViewModel is cleared.
        viewModelScope.launch {
            user
                .data
                .collect { data ->
                    mutableData.value = MainScreenViewData(
                        data.showPayWall,
                        data.showGetStarted
                    )
                }
        }
    }

    fun trackEvent(trackingEvent: TrackingEvent) {
        // The IO dispatcher keeps the tracking call off the main thread, and the caller does not
        // wait for it.
        viewModelScope.launch(Dispatchers.IO) {
            trackingRepository.trackEvent(
                trackingEvent
            )
        }
    }
}
