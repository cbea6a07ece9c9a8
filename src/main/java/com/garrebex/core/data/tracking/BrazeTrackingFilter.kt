/*
 * Decisions the Braze tracker consults before writing onboarding answers or logging an event.
 */
package com.garrebex.core.data.tracking

import com.garrebex.core.domain.repositories.tracking.TrackingEvent

interface BrazeTrackingFilter {
    suspend fun hasOnboardingProfileBeenSet(): Boolean
    fun shouldNotSendEvent(event: TrackingEvent): Boolean
}
