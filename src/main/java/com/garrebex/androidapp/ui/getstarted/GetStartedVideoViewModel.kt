/*
 * Keeps the video controller's visibility as observable Compose state and remembers the last
 * reported playback position, which trackVideoWatched later sends as a tracking event in seconds.
 */
package com.garrebex.androidapp.ui.getstarted

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetStartedVideoViewModel(private val trackingRepository: TrackingRepository) : ViewModel() {
    private val isVisible = mutableStateOf(false)
    val visibility: State<Boolean> = isVisible

    /**
     * This is a plain field rather than state, because only the tracking call reads it.
     */
    private var currentPosition: Long = 0L

    fun onControllerStateChange(value: Boolean) {
        isVisible.value = value
    }

    fun onCurrentPositionUpdate(position: Long) {
        currentPosition = position
    }

    fun trackVideoWatched() {
        viewModelScope.launch(Dispatchers.IO) {
            // Converts milliseconds to whole seconds and drops the remainder, so a position of
            // 95800 ms is reported as 95.
            val event = TrackingEvent.FeatureInteractedEvent.GetStartedScreenVideo(
                TimeUnit.MILLISECONDS.toSeconds(currentPosition)
            )
            trackingRepository.trackEvent(event)
        }
    }
}
