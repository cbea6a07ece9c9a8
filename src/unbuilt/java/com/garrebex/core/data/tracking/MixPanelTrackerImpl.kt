package com.garrebex.core.data.tracking

import android.content.Context
import com.google.gson.Gson
import com.garrebex.core.data.webapi.util.SessionManager
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.payments.hasAccess
import com.garrebex.core.domain.payments.isInTrial
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import ih.i_2
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import xj.b_2

class MixPanelTrackerImpl(
    context: Context,
    private val purchaseManager: PurchaseManager,
    private val sessionManager: SessionManager
) : MixpanelTracker {
    /**
     * Resolved on first use, not at construction, so creating the tracker does not touch the entry
     * point until a method needs it.
     */
    private val mixpanel: i_2 by lazy {
        b_2.a(context, MixpanelAPIEntryPoint::class.java).mixpanelAPI()
    }

    override fun setup() {
        // Each call starts a fresh SupervisorJob scope that is never kept or cancelled, so setup
        // returns before user info is read.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val userInfo = sessionManager.getUserInfo()
            // hasAccess() is what decides the premium or freemium plan in setPaymentPlan.
            setUserInfo(userInfo?.userId, purchaseManager.hasAccess(), purchaseManager.isInTrial)
        }
    }

    override suspend fun appDestroyed() {
        mixpanel.l()
    }

    override fun signup() {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val userInfo = sessionManager.getUserInfo()
            // The same possibly null id goes to both calls when no user info is stored.
            mixpanel.h(userInfo?.userId, mixpanel.p())
            setUserInfo(userInfo?.userId, purchaseManager.hasAccess(), purchaseManager.isInTrial)
        }
    }

    override suspend fun signOut() {
        mixpanel.l()
    }

    override suspend fun trackPageViewedEvent(event: TrackingEvent.PageViewedEvent) {
        val properties = JSONObject().put("title", event.value)
        mixpanel.I(event.name, properties)
    }

    override suspend fun trackFeatureInteractedEvent(event: TrackingEvent.FeatureInteractedEvent) {
        val properties = JSONObject()
            .put("title", event.title)
            .put("interaction_type", event.interactionType)
        event.data?.let {
            // The Gson round trip turns any data object into a nested JSON object; JSONObject
            // throws if it serializes to a list or plain value.
            properties.put("data", JSONObject(Gson().toJson(it)))
        }
        mixpanel.I(event.name, properties)
    }

    private fun setUserInfo(userId: String?, isSubscribed: Boolean, isInTrial: Boolean) {
        // Exceptions are passed to Timber.e and not rethrown, so they do not end the launched
        // coroutine.
        try {
            mixpanel.x(userId)
            mixpanel.s().c(userId)
            setPaymentPlan(isSubscribed, isInTrial)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun setPaymentPlan(isSubscribed: Boolean, isInTrial: Boolean) {
        val people = mixpanel.u()
        // Plan and trial flags are written here and again through mixpanel.s() below; keep both
        // writes in step.
        people.put("plan", if (isSubscribed) "premium" else "freemium")
        people.put("isInTrial", isInTrial)
        mixpanel.G(people)
        mixpanel.s().a("plan", if (isSubscribed) "premium" else "freemium")
        mixpanel.s().a("isInTrial", isInTrial)
    }

    interface MixpanelAPIEntryPoint {
        fun mixpanelAPI(): i_2
    }
}
