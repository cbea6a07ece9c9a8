/*
 * Checks that opting in to every message group reaches both the server and the Braze SDK, and that
 * one group can then be switched off. The host runs under a loopback-only rule. The opt-in is made
 * through one view model, and Braze's stored user cache is polled until it shows the email
 * subscription. A second view model then loads the status and must report all four flags on.
 * Switching the newsletter off must change the UI state and put a group-unsubscribe event in
 * Braze's stored event queue; each step polls with host.await because the writes land
 * asynchronously.
 */
package com.garrebex.androidapp.ui.me.messagepreferences

import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.domain.repositories.tracking.LoopbackOnlyRule
import com.garrebex.core.domain.repositories.tracking.storedPreferences
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.SubscriptionPreferencesState

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class MessagePreferencesViewModelTest {
    @get:Rule
    val loopbackOnly = LoopbackOnlyRule()
    private lateinit var host: LoggedInHost

    @Before
    fun start() {
        host = LoggedInHost()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun optingInReachesTheServerAndBrazeAndAGroupCanThenBeTurnedOff() {
        val app = host.app
        // The four flags follow the constructor's positional order; only newsletterEnabled is
        // later named, through copy, so the other three are checked only as part of the whole
        // state.
        val allOn = SubscriptionPreferencesState(true, true, true, true)
        // Reads and joins Braze's stored user cache on each call, so await can poll it until the
        // subscription value appears.
        val brazeUser = { app.storedPreferences("com.appboy.storage.user_cache").joinToString() }
        MessagePreferencesViewModel(app.trackingRepository).subscriptionToggles.setAllMessagesEnabled(true)
        // Braze is told after the server has taken the opt-in
        host.await(brazeUser) { it.contains("\"email_subscribe\":\"subscribed\"") }

        // A second model, built after the opt-in, shows that the all-on state comes from
        // loadSubscriptionStatus and not from what the first model held in memory.
        val model = MessagePreferencesViewModel(app.trackingRepository)
        model.loadSubscriptionStatus()
        assertEquals(allOn, host.await({ model.uiState.value }) { it == allOn })

        model.subscriptionToggles.setNewsletterEnabled(false)
        assertEquals(allOn.copy(newsletterEnabled = false), host.await({ model.uiState.value }) { !it.newsletterEnabled })
        // Matches an event by its name and by its data serialized as an exact string, so a change
        // in key order or an extra field in the JSON fails the match.
        val newsletterOff = { e: JSONObject ->
            e.getString("name") == "sgu" && e.getJSONObject("data").toString() ==
                """{"group_id":"ac320c35-8a19-4278-ad33-3d46c3f37d79","status":"unsubscribed"}"""
        }
        // Polls Braze's stored event queue, parsing each entry as JSON, until one entry matches;
        // the assertTrue after it repeats the check so that a failure prints the events that were
        // seen.
        val events = host.await({ app.storedPreferences("com.appboy.storage.appboy_event_storage").map(::JSONObject) }) { it.any(newsletterOff) }
        assertTrue("Braze's event store: $events", events.any(newsletterOff))
    }
}
