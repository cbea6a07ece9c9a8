package com.garrebex.core.data.tracking

import com.garrebex.core.data.webapi.dto.UserInfoDto
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.storage.datastore.user.UserData

/**
 * Every member except setup is suspend, so callers need a coroutine.
 */
interface BrazeTracker {

    /**
     * Setup braze configuration
     */
    fun setup()

    /**
     * Sets user data to braze
     */
    suspend fun setUser(user: UserData)

    /**
     * Tracks [TrackingEvent.FeatureInteractedEvent] to braze
     */
    suspend fun trackFeatureInteractedEvent(event: TrackingEvent.FeatureInteractedEvent)

    /**
     * Track [TrackingEvent.PageViewedEvent] to braze
     */
    suspend fun trackPageViewedEvent(event: TrackingEvent.PageViewedEvent)

    /**
     * Registers the signed up user to braze
     */
    suspend fun registerUser(event: TrackingEvent.FeatureInteractedEvent.UserSignedUp)

    /**
     * Registers answers from onboarding questions to braze
     */
    suspend fun registerOnboardingAnswers(answers: List<String>, checkForExistingAnswers: Boolean)

    /**
     * Enables or disables the given notification preference
     */
    suspend fun toggleNotificationPreference(notificationId: String, enabled: Boolean) 

    /**
     * Enables or disables email marketing
     */
    suspend fun toggleEmailSubscription(enabled: Boolean)

    /**
     * Enables all subscription groups
     */
    suspend fun enableAllSubscriptionGroups()

    /**
     * Disables all subscription groups
     */
    suspend fun disableAllSubscriptionGroups()

    /**
     * Toggles specified subscription group
     */
    suspend fun toggleSubscriptionGroup(id: String, enabled: Boolean)

    /**
     * Changes the braze user
     */
    suspend fun changeUser(userInfo: UserInfoDto)

}
