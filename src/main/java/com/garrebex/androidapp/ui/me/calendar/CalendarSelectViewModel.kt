/*
 * Records a view of the calendar import page with the tracking repository, sending the event from
 * a coroutine on the IO dispatcher so the caller returns at once.
 */
package com.garrebex.androidapp.ui.me.calendar

import androidx.lifecycle.viewModelScope
import com.garrebex.androidapp.ui.TiimoViewModel
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalendarSelectViewModel(
    private val trackingRepository: TrackingRepository,
) : TiimoViewModel() {

    fun trackCalendarImportViewed() {
        // The coroutine belongs to viewModelScope, so a pending event is cancelled when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            trackingRepository.trackEvent(TrackingEvent.PageViewedEvent.CalendarImport)
        }
    }
}
