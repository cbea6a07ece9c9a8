/*
 * Forwards user identity, subscription groups, custom attributes and custom events to the Braze
 * SDK. User-level writes go through braze.currentUser and are skipped when it is null, so
 * changeUser or setUser should run first. Events and onboarding answers are checked with
 * BrazeTrackingFilter before anything is sent.
 */
package com.garrebex.core.data.tracking

import android.app.Application
import android.content.Context
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.outgoing.BrazeProperties
import com.garrebex.core.data.webapi.dto.UserInfoDto
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.storage.datastore.user.UserData
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class BrazeTrackerImpl(
    context: Context,
    private val application: Application,
    private val brazeTrackingFilter: BrazeTrackingFilter,
) : BrazeTracker {

    companion object {
        private const val ONBOARDING_PROFILE_ID = "onboarding_profile"
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BrazeEntryPoint {
        fun braze(): Braze
    }

    /**
     * Fetched on first use through the Hilt entry point, so constructing the tracker does not
     * touch Braze. BrazeTrackerModule provides it from Braze.getInstance.
     */
    private val braze: Braze by lazy {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(context, BrazeEntryPoint::class.java)
        hiltEntryPoint.braze()
    }

    override suspend fun changeUser(userInfo: UserInfoDto) {
        braze.changeUser(userInfo.userId)
        braze.currentUser?.setEmail(userInfo.email)
    }

    /**
     * The same three group ids appear in enableAllSubscriptionGroups, so change both lists
     * together.
     */
    override suspend fun disableAllSubscriptionGroups() {
        braze.currentUser?.let {
            it.removeFromSubscriptionGroup("ac320c35-8a19-4278-ad33-3d46c3f37d79")
            it.removeFromSubscriptionGroup("87b2412a-1b24-4b85-a69d-b7d042e0a5ed")
            it.removeFromSubscriptionGroup("87b85045-0060-4e9d-800a-3c19369adc4e")
        }
    }

    override suspend fun enableAllSubscriptionGroups() {
        braze.currentUser?.let {
            it.addToSubscriptionGroup("ac320c35-8a19-4278-ad33-3d46c3f37d79")
            it.addToSubscriptionGroup("87b2412a-1b24-4b85-a69d-b7d042e0a5ed")
            it.addToSubscriptionGroup("87b85045-0060-4e9d-800a-3c19369adc4e")
        }
    }

    override suspend fun registerOnboardingAnswers(
        answers: List<String>,
        checkForExistingAnswers: Boolean
    ) {
        // Launched in a new coroutine on Dispatchers.Default that is not awaited, so this function
        // returns before the remote check or the write completes.
        CoroutineScope(Dispatchers.Default).launch {
            // With checkForExistingAnswers false the remote lookup is skipped. An empty answers
            // list writes nothing, so it never clears an earlier profile.
            val hasBeenSet = checkForExistingAnswers &&
                brazeTrackingFilter.hasOnboardingProfileBeenSet()
            if (hasBeenSet) {
                return@launch
            }

            if (!hasBeenSet && answers.isNotEmpty()) {
                braze.currentUser?.setCustomAttributeArray(
                    ONBOARDING_PROFILE_ID,
                    answers.toTypedArray()
                )
            }
        }
    }

    override suspend fun registerUser(event: TrackingEvent.FeatureInteractedEvent.UserSignedUp) {
        changeUser(event.user)

        // changeUser runs first so the event and the motivational preference land on the new user.
        // The three fields are joined with underscores: for example, a, b and c give a_b_c.
        braze.logCustomEvent("${event.name}_${event.title}_${event.interactionType}")
        toggleNotificationPreference("motivational", true)
    }

    /**
     * Same as changeUser, but the identity comes from stored UserData rather than the web API DTO.
     */
    override suspend fun setUser(user: UserData) {
        braze.changeUser(user.id)
        braze.currentUser?.setEmail(user.mailAddress)
    }

    override fun setup() {
        // Lets the Braze SDK follow activity lifecycle events across the whole application.
        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }

    override suspend fun toggleEmailSubscription(enabled: Boolean) {
        braze.currentUser?.setEmailNotificationSubscriptionType(if (enabled) NotificationSubscriptionType.SUBSCRIBED else NotificationSubscriptionType.UNSUBSCRIBED)
    }

    override suspend fun toggleNotificationPreference(notificationId: String, enabled: Boolean) {
        if (enabled) {
            braze.currentUser?.addToCustomAttributeArray(
                "notification_preferences",
                notificationId
            )
        } else {
            braze.currentUser?.removeFromCustomAttributeArray(
                "notification_preferences",
                notificationId
            )
        }
    }

    override suspend fun toggleSubscriptionGroup(id: String, enabled: Boolean) {
        // Unlike the all-groups methods, this toggles only the single group id the caller passes.
        if (enabled) braze.currentUser?.addToSubscriptionGroup(id)
        else braze.currentUser?.removeFromSubscriptionGroup(id)
    }

    override suspend fun trackFeatureInteractedEvent(event: TrackingEvent.FeatureInteractedEvent) {
        // The event is dropped unless its name is whitelisted and no blacklist entry matches.
        if (brazeTrackingFilter.shouldNotSendEvent(event)) {
            return
        }

        val properties = JSONObject()
        // Without event.data the properties object is empty. Otherwise the data sits under the
        // single key "data".
        event.data?.let { properties.put("data", JSONObject(it)) }

        val brazeProperties = BrazeProperties(properties)
        braze.logCustomEvent(
            "${event.name}_${event.title}_${event.interactionType}",
            brazeProperties
        )
    }

    override suspend fun trackPageViewedEvent(event: TrackingEvent.PageViewedEvent) {
        if (brazeTrackingFilter.shouldNotSendEvent(event)) {
            return
        }

        // Page views log the bare event name, with event.value sent as the title property.
        val data = JSONObject().put("title", event.value)
        braze.logCustomEvent(event.name, BrazeProperties(data))
    }
}
