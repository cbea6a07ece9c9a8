/*
 * Sends user identity, payment plan, page views and feature interactions to Mixpanel. setup and
 * signup launch a coroutine on the main dispatcher. That coroutine reads the session's user info,
 * then identifies the user and records the plan. The event methods build a JSONObject of
 * properties and call track, and appDestroyed and signOut flush queued data. All methods share one
 * MixpanelAPI, fetched from a Hilt entry point on first use.
 */
package com.garrebex.core.data.tracking

import android.content.Context
import com.google.gson.Gson
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.payments.hasAccess
import com.garrebex.core.domain.payments.isInTrial
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.hilt.EntryPoints
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

class MixPanelTrackerImpl(
    context: Context,
    private val purchaseManager: PurchaseManager,
    private val sessionManager: SessionManager
) : MixpanelTracker {
    /**
     * Looked up on first access rather than in the constructor, and every later call reuses that
     * one instance.
     */
    private val mixpanel: MixpanelAPI by lazy {
        EntryPoints.get(context, MixpanelAPIEntryPoint::class.java).mixpanelAPI()
    }

    override fun setup() {
        // Runs asynchronously, so setup returns before the user is identified; a null userInfo
        // passes a null userId on to identify unchanged.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val userInfo = sessionManager.getUserInfo()
            setUserInfo(userInfo?.userId, purchaseManager.hasAccess(), purchaseManager.isInTrial)
        }
    }

    override suspend fun appDestroyed() {
        mixpanel.flush()
    }

    override fun signup() {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val userInfo = sessionManager.getUserInfo()
            // Runs before setUserInfo so the alias is made against the distinct id in use before
            // identify is called.
            mixpanel.alias(userInfo?.userId, mixpanel.distinctId)
            setUserInfo(userInfo?.userId, purchaseManager.hasAccess(), purchaseManager.isInTrial)
        }
    }

    override suspend fun signOut() {
        mixpanel.flush()
    }

    override suspend fun trackPageViewedEvent(event: TrackingEvent.PageViewedEvent) {
        val properties = JSONObject().put("title", event.value)
        mixpanel.track(event.name, properties)
    }

    override suspend fun trackFeatureInteractedEvent(event: TrackingEvent.FeatureInteractedEvent) {
        val properties = JSONObject()
            .put("title", event.title)
            .put("interaction_type", event.interactionType)
        // Added only when data is non-null. Gson turns the object into a JSON string, which is
        // parsed back into a JSONObject so it nests as an object rather than as a string. Data
        // that Gson writes as a non-object, such as a list, makes the JSONObject constructor
        // throw.
        event.data?.let {
            properties.put("data", JSONObject(Gson().toJson(it)))
        }
        mixpanel.track(event.name, properties)
    }

    private fun setUserInfo(userId: String?, isSubscribed: Boolean, isInTrial: Boolean) {
        // Exceptions are passed to Timber.e and not rethrown, so they do not end the launched
        // coroutine.
        try {
            mixpanel.identify(userId)
            mixpanel.people.identify(userId)
            setPaymentPlan(isSubscribed, isInTrial)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun setPaymentPlan(isSubscribed: Boolean, isInTrial: Boolean) {
        // Starts from the current super properties, adds plan and isInTrial, and registers them
        // again so later events carry both; for example, isSubscribed false gives plan "freemium".
        val people = mixpanel.superProperties
        // Plan and trial flags are written here and again through mixpanel.people below; keep both
        // writes in step.
        people.put("plan", if (isSubscribed) "premium" else "freemium")
        people.put("isInTrial", isInTrial)
        mixpanel.registerSuperProperties(people)
        mixpanel.people.set("plan", if (isSubscribed) "premium" else "freemium")
        mixpanel.people.set("isInTrial", isInTrial)
    }

    /**
     * Hilt entry point through which the lazy mixpanel field obtains the MixpanelAPI.
     */
    interface MixpanelAPIEntryPoint {
        fun mixpanelAPI(): MixpanelAPI
    }
}
