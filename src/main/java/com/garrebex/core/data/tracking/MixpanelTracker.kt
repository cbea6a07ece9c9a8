/*
 * Declares the Mixpanel tracking calls: setup and signup return at once, while flushing and event
 * tracking are suspend functions.
 */
package com.garrebex.core.data.tracking

import com.garrebex.core.domain.repositories.tracking.TrackingEvent

interface MixpanelTracker {
    fun setup()

    suspend fun appDestroyed()

    fun signup()

    suspend fun signOut()

    suspend fun trackFeatureInteractedEvent(event: TrackingEvent.FeatureInteractedEvent)

    suspend fun trackPageViewedEvent(event: TrackingEvent.PageViewedEvent)
}
