/*
 * Feeds ActivityDataService the messages a watch would send and checks their effect on today's
 * activities through the repository. A /start message moves an activity to Started, /resets moves
 * it back to Pending, and /check marks one checklist item. Each payload is the JSON of the object
 * as read from today's list, encoded with the application's gson, which is the same instance
 * injected into the service. State changes are awaited by polling, because the service's actions
 * run on Dispatchers.IO.
 */
package com.garrebex.androidapp.services

import com.garrebex.core.data.database.TiimoEventState
import com.google.android.gms.wearable.MessageEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = BackgroundTestApplication::class)
class WatchMessagesTest {
    private lateinit var host: BackgroundHost

    @Before
    fun start() {
        host = BackgroundHost()
    }

    @After
    fun stop() = host.stop()

    /**
     * A minimal MessageEvent built in place, with a fixed request ID and source node.
     */
    private fun message(path: String, json: String) = object : MessageEvent {
        override fun getRequestId() = 1
        override fun getPath() = path
        override fun getSourceNodeId() = "watch"
        // Returns the JSON text as UTF-8 bytes, Kotlin's default for toByteArray.
        override fun getData() = json.toByteArray()
    }

    @Test
    fun aStartMessageFromTheWatchStartsTheActivity() {
        // LoggedInHost fixes the local time near noon, so ten minutes later is still today. The
        // activity is created with early start allowed.
        host.create("Walk", LocalDateTime.now().plusMinutes(10), 30)
        val service = Robolectric.setupService(ActivityDataService::class.java)

        // The payload is the activity as stored, not the creation DTO.
        service.onMessageReceived(message("/start", host.app.gson.toJson(host.today("Walk"))))

        // await returns the last read value even on timeout, so a state that never changes fails
        // the assertion instead of hanging.
        assertEquals(TiimoEventState.Started, host.await({ host.today("Walk")!!.state }) { it == TiimoEventState.Started })
    }

    @Test
    fun aResetMessageFromTheWatchPutsTheStartedActivityBackToPending() {
        host.create("Swim", LocalDateTime.now().plusMinutes(10), 30)
        val service = Robolectric.setupService(ActivityDataService::class.java)
        service.onMessageReceived(message("/start", host.app.gson.toJson(host.today("Swim"))))
        // Waited on so the reset is sent only after the start has landed.
        host.await({ host.today("Swim")!!.state }) { it == TiimoEventState.Started }

        // The reset payload is read after the start, so it carries the Started state as stored.
        service.onMessageReceived(message("/resets", host.app.gson.toJson(host.today("Swim"))))

        assertEquals(TiimoEventState.Pending, host.await({ host.today("Swim")!!.state }) { it == TiimoEventState.Pending })
    }

    @Test
    fun aCheckMessageFromTheWatchChecksTheChecklistItem() {
        host.create("Leave home", LocalDateTime.now().plusMinutes(10), 30, "Shoes", "Coat")
        // Taken from stored data rather than built by hand, so the item matches what the
        // repository holds.
        val coat = host.today("Leave home")!!.checklistItems!!.single { it.title == "Coat" }
        val service = Robolectric.setupService(ActivityDataService::class.java)

        service.onMessageReceived(message("/check", host.app.gson.toJson(coat)))

        // Waits until any item is checked, then requires Coat to be the only checked one, so a
        // wrong item or two checked items both fail.
        val items = host.await({ host.today("Leave home")!!.checklistItems!! }) { items -> items.any { it.isChecked } }
        assertEquals(listOf("Coat"), items.filter { it.isChecked }.map { it.title })
    }
}
