/*
 * Contract for setting up AppsFlyer and sending AppsFlyer tracking events to it.
 */
package com.garrebex.core.data.tracking

import com.garrebex.core.domain.repositories.tracking.TrackingEvent

interface AppsFlyerTracker {

    fun setup()

    fun trackEvent(event: TrackingEvent.AppsFlyerEvent)
}
