/*
 * Routes analytics, user-identity and messaging-preference calls to three tracker objects, and
 * reads email subscription state through the session manager. Creating the repository runs setup
 * on all three trackers, so every later call finds them already set up. Sign-up and login identify
 * the user with the Braze tracker and then forward any stored onboarding answers; sign-up also
 * notifies the Mixpanel tracker. Events are sent to trackers by event type, and subscription
 * lookups are wrapped into a Resource through a ResponseHandler.
 */
package com.garrebex.core.domain.repositories.tracking

import android.content.Context
import com.garrebex.core.data.tracking.AppsFlyerTracker
import com.garrebex.core.data.tracking.BrazeTracker
import com.garrebex.core.data.tracking.MixpanelTracker
import com.garrebex.core.data.webapi.dto.UserInfoDto
import com.garrebex.core.data.webapi.util.ResponseHandler
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.storage.datastore.user.UserData
import com.garrebex.core.util.Resource

class TrackingRepositoryImpl(
    private val brazeTracker: BrazeTracker,
    private val mixpanelTracker: MixpanelTracker,
    private val appsFlyerTracker: AppsFlyerTracker,
    private val sessionManager: SessionManager,
    private val preferenceWrapper: PreferenceWrapper,
    private val context: Context
) : TrackingRepository {

    /**
     * Turns the result or a caught exception into a Resource value for getSubscriptionGroups.
     */
    private val responseHandler = ResponseHandler()

    /**
     * Runs once per instance, before any override can be called, setting up the trackers in this
     * fixed order.
     */
    init {
        brazeTracker.setup()
        mixpanelTracker.setup()
        appsFlyerTracker.setup()
    }

    /**
     * Only Mixpanel is told about sign-out; Braze and AppsFlyer receive no call here.
     */
    override suspend fun trackSignOut() = mixpanelTracker.signOut()

    override suspend fun trackSignup(userInfo: UserInfoDto) {
        brazeTracker.registerUser(TrackingEvent.FeatureInteractedEvent.UserSignedUp(userInfo))
        // Answers are forwarded only when the preference is non-null; false marks this sign-up
        // path, while the login paths pass true.
        preferenceWrapper.userNeedsAnswers?.let { answers ->
            brazeTracker.registerOnboardingAnswers(answers, false)
        }
        mixpanelTracker.signup()
    }

    override suspend fun trackLogin(userInfo: UserInfoDto) {
        brazeTracker.changeUser(userInfo)
        preferenceWrapper.userNeedsAnswers?.let { answers ->
            brazeTracker.registerOnboardingAnswers(answers, true)
        }
    }

    override suspend fun signUp(user: UserData) {
        // Builds a UserInfoDto from stored UserData so the same Braze registration as trackSignup
        // can run; the third argument is always false here.
        val userInfoDto = UserInfoDto(user.id, user.mailAddress, false)
        brazeTracker.registerUser(TrackingEvent.FeatureInteractedEvent.UserSignedUp(user = userInfoDto))
        preferenceWrapper.userNeedsAnswers?.let { answers ->
            brazeTracker.registerOnboardingAnswers(answers, false)
        }
        mixpanelTracker.signup()
    }

    override suspend fun login(user: UserData) {
        brazeTracker.setUser(user)
        preferenceWrapper.userNeedsAnswers?.let { answers ->
            brazeTracker.registerOnboardingAnswers(answers, true)
        }
    }

    override suspend fun trackEvent(event: TrackingEvent) {
        // Page-view and feature-interaction events go to both Braze and Mixpanel, while AppsFlyer
        // events reach only the AppsFlyer tracker.
        when (event) {
            is TrackingEvent.PageViewedEvent -> {
                brazeTracker.trackPageViewedEvent(event)
                mixpanelTracker.trackPageViewedEvent(event)
            }
            is TrackingEvent.FeatureInteractedEvent -> {
                brazeTracker.trackFeatureInteractedEvent(event)
                mixpanelTracker.trackFeatureInteractedEvent(event)
            }
            is TrackingEvent.AppsFlyerEvent -> {
                appsFlyerTracker.trackEvent(event)
            }
        }
    }

    override suspend fun getSubscriptionGroups(): Resource<SubscriptionGroups> {
        return try {
            val response = this.sessionManager.getEmailSubscriptionGroups()
            // Maps the API status string to an enum, e.g. "opted_in" becomes OptedIn; any other
            // string throws, and the catch below turns that into an error Resource.
            val subscriptionGroups = SubscriptionGroups(
                when (response.subscriptionStatus) {
                    "subscribed" -> SubscriptionGroups.SubscriptionStatus.Subscribed
                    "opted_in" -> SubscriptionGroups.SubscriptionStatus.OptedIn
                    "unsubscribed" -> SubscriptionGroups.SubscriptionStatus.Unsubscribed
                    else -> throw error("Api returned unsupported subscriptionStatus")
                },
                response.subscriptionGroups.map {
                    SubscriptionGroups.SubscriptionGroup(
                        it.id, it.subscribed
                    )
                },
                this.context
            )

            responseHandler.handleSuccess(subscriptionGroups)
        } catch (exception: Exception) {
            // Exceptions from the network call, the status mapping or the constructor all end
            // here, so callers get a Resource instead of a thrown exception.
            responseHandler.handleException<SubscriptionGroups>(exception)
        }
    }

    /**
     * Changes are written through Braze, while getSubscriptionGroups reads through the session
     * manager.
     */
    override suspend fun toggleSubscriptionGroup(id: String, enabled: Boolean) =
        this.brazeTracker.toggleSubscriptionGroup(id, enabled)

    override suspend fun disableAllSubscriptionGroups() =
        this.brazeTracker.disableAllSubscriptionGroups()

    override suspend fun enableAllSubscriptionGroups() =
        this.brazeTracker.enableAllSubscriptionGroups()

    override suspend fun toggleEmailSubscription(isEnabled: Boolean) {
        // Enabling first opts in through the session manager, then updates Braze; disabling skips
        // the server call and only updates Braze.
        if (isEnabled) {
            this.sessionManager.optInForEmailSubscription()
        }
        this.brazeTracker.toggleEmailSubscription(isEnabled)
    }

    override suspend fun toggleNotificationPreference(notificationId: String, enabled: Boolean) =
        this.brazeTracker.toggleNotificationPreference(notificationId, enabled)

    /**
     * Only the Mixpanel tracker is notified when the app is destroyed.
     */
    override suspend fun appDestroyed() = this.mixpanelTracker.appDestroyed()

    companion object {
        const val MOTIVATIONAL_NOTIFICATIONS_ID = "motivational"
        const val NOTIFICATION_PREFERENCES_ID = "notification_preferences"
    }
}
