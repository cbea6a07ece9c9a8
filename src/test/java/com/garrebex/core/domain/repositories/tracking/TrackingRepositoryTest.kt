/*
 * Checks that events tracked through the repository land in each SDK's local store: Mixpanel's
 * event queue, Braze's event preferences and AppsFlyer's preferences. LoopbackOnlyRule keeps the
 * SDKs off the network. host.await is given a reader and a condition for each store.
 */
package com.garrebex.core.domain.repositories.tracking

import com.garrebex.androidapp.ui.LoggedInHost
import com.garrebex.core.domain.DomainTestApplication
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class TrackingRepositoryTest {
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
    fun trackedEventsAreQueuedByBrazeMixpanelAndAppsFlyer() {
        val app = host.app
        runBlocking {
            app.trackingRepository.trackEvent(TrackingEvent.PageViewedEvent.MyDay)
            app.trackingRepository.trackEvent(TrackingEvent.AppsFlyerEvent.ActivityCreated())
        }

        val inMixpanel = { e: JSONObject -> e.getString("event") == "page_viewed" && e.getJSONObject("properties").getString("title") == "my_day" }
        // The Braze event is expected under the name ce with exactly this data JSON.
        val inBraze = { e: JSONObject -> e.getString("name") == "ce" && e.getJSONObject("data").toString() == """{"n":"page_viewed","p":{"title":"my_day"}}""" }
        val mixpanel = host.await({ app.mixpanelQueue().map(::JSONObject) }) { it.any(inMixpanel) }
        val braze = host.await({ app.storedPreferences("com.appboy.storage.appboy_event_storage").map(::JSONObject) }) { it.any(inBraze) }
        // Mode 0 is MODE_PRIVATE; only the last event name AppsFlyer stored is checked.
        val appsFlyer = host.await({ app.getSharedPreferences("appsflyer-data", 0).getString("prev_event_name", null) }) { it != null }

        // Each store is checked again after the wait, so a failure message shows what it held.
        assertTrue("Mixpanel's queue: $mixpanel", mixpanel.any(inMixpanel))
        assertTrue("Braze's event store: $braze", braze.any(inBraze))
        // ActivityCreated is expected under the name feature_interacted_activity_create.
        assertEquals("feature_interacted_activity_create", appsFlyer)
    }

    @Test
    fun aFeatureEventsDataReachesBrazeAsAnObject() {
        val app = host.app
        runBlocking { app.trackingRepository.trackEvent(TrackingEvent.FeatureInteractedEvent.ThemeClicked("#FF0000")) }

        val event = host.await({
            app.storedPreferences("com.appboy.storage.appboy_event_storage").map(::JSONObject).firstOrNull { it.getString("name") == "ce" }
        }) { it != null }
        // The color must arrive as a nested data object, not as a string; a missing event yields
        // the string null, which fails the match.
        assertEquals("""{"n":"feature_interacted_theme_click","p":{"data":{"color":"#FF0000"}}}""", event?.getJSONObject("data").toString())
    }
}
