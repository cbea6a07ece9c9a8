/*
 * Drives the activity repository through Relay, a loopback TCP relay that the test can cut and
 * reconnect. @Before points the server URL property at the relay. Each test signs in, creates
 * activities and reads them back by day. The second test cuts the relay so that an action waits in
 * the unsent queue, then checks that it is sent once the relay is back.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.database.DataBaseModule
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.webapi.SERVER_URL_PROPERTY
import com.garrebex.core.data.webapi.dto.ActivityAction
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.data.webapi.dto.UserForCreationDto
import com.garrebex.core.domain.DomainTestApplication
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import stubs.host.AndroidKeyStoreStandIn
import stubs.server.StandInServer

/**
 * A loopback TCP relay in front of the stand-in server: down() takes the server off the network
 * (open connections dropped, new ones refused) and up() brings it back on the same port, state intact.
 */
class Relay(private val target: Int) {
    /**
     * A copy-on-write list, because the accept thread adds sockets while down() iterates from the
     * test thread.
     */
    private val open = CopyOnWriteArrayList<Socket>()
    /**
     * Port 0 takes a free port, and the next line keeps it so up() can bind the same one again;
     * that is why listener is set before port.
     */
    private var listener = listen(0)
    val port = listener.localPort

    private fun listen(port: Int): ServerSocket = ServerSocket().apply {
        // Must be set before bind, so that rebinding the port just closed by down() is not
        // refused.
        reuseAddress = true
        bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
        val socket = this
        // Daemon threads, so a relay left open does not keep the JVM from exiting.
        thread(isDaemon = true) {
            try {
                while (true) {
                    val client = socket.accept()
                    val server = Socket(InetAddress.getLoopbackAddress(), target)
                    open += listOf(client, server)
                    // One pump runs in each direction; each closes both sockets when its side
                    // ends, which also stops the other pump.
                    pump(client, server)
                    pump(server, client)
                }
            } catch (e: IOException) {
                // closed by down()
            }
        }
    }

    private fun pump(from: Socket, to: Socket) = thread(isDaemon = true) {
        try {
            from.getInputStream().copyTo(to.getOutputStream())
        } catch (e: IOException) {
            // either side closed
        } finally {
            from.close()
            to.close()
        }
    }

    fun down() {
        // Closing the listener first makes accept() throw, which ends its thread before the open
        // sockets are closed.
        listener.close()
        open.forEach { it.close() }
        open.clear()
    }

    fun up() {
        // Rebinds the kept port; the server behind it was never stopped, so its state is as
        // before.
        listener = listen(port)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = DomainTestApplication::class)
class ActivityRepositoryTest {
    private lateinit var server: StandInServer
    private lateinit var relay: Relay
    /**
     * Read when the test object is made, so stop() can restore the property, or clear it if it was
     * unset.
     */
    private val given = System.getProperty(SERVER_URL_PROPERTY)
    private val app get() = RuntimeEnvironment.getApplication() as DomainTestApplication

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        server = StandInServer.start(0)
        relay = Relay(server.port())
        // Tests reach the server only through the relay, so down() cuts them off.
        System.setProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:${relay.port}")
        System.setProperty("http.agent", "test")
    }

    @After
    fun stop() {
        relay.down()
        server.stop()
        if (given == null) System.clearProperty(SERVER_URL_PROPERTY) else System.setProperty(SERVER_URL_PROPERTY, given)
    }

    /** Signs in as the app's login does for the API client: a saved session and a selected profile. */
    private suspend fun signIn() {
        val profile = app.webService.createUser(UserForCreationDto("Ada", "ada@example.org", "secret1", "Ada"))
        app.sessionManager.saveAuth(app.sessionManager.login("ada@example.org", "secret1").body()!!)
        app.profileData.setSelectedProfile(TiimoProfile(profile))
    }

    /**
     * The cast to Resource.Success fails the test with ClassCastException on any other result.
     */
    private suspend fun create(title: String, start: LocalDateTime, recurrence: RecurrenceType): TiimoActivity =
        (app.activities.createActivity(
            ActivityForCreationDto(
                title, null, start, start.plusMinutes(30), 1800, ActivityType.Scheduled, "#F4A261", null,
                recurrence, allowEarlyStart = true, allowEarlyEnd = true,
            )
        ) as Resource.Success).data!!

    /**
     * Returns the day's data, or fails with the message and, for an Error, its exception as the
     * cause.
     */
    private suspend fun day(date: LocalDate) = app.activities.getActivitiesForDay(date, true).let { it.data ?: throw AssertionError(it.message, (it as? Error)?.exception) }

    @Test
    fun createdActivitiesAreReadForTheirDayAndARepeatingOneOnLaterDays() = runBlocking {
        signIn()
        val day = LocalDate.now().plusDays(1)
        create("Walk", day.atTime(11, 0), RecurrenceType.Daily)
        create("Breakfast", day.atTime(9, 0), RecurrenceType.NO_REPEAT)

        // Breakfast was created second but starts earlier, so the expected order is by start time.
        assertEquals(listOf("Breakfast", "Walk"), day(day).map { it.title })
        val later = day(day.plusDays(3)).single()
        assertEquals("Walk", later.title)
        // The daily activity is expected on the later date at its original 11:00.
        assertEquals(day.plusDays(3).atTime(11, 0), later.startTime)
    }

    @Test
    fun anActionTakenWhileTheServerIsDownIsSentWhenItIsBack() = runBlocking {
        signIn()
        val today = LocalDate.now()
        val activity = create("Tidy up", LocalDateTime.now().minusMinutes(5), RecurrenceType.NO_REPEAT)
        val unsent = DataBaseModule().provideUnsentActionDao(app.database)

        relay.down()
        app.activities.doActivityAction(activity, ActivityAction.Started)
        delay(7_000) // the queue is sent 5 s after an action
        // The action stays queued while the server is unreachable, yet the local state already
        // shows Started.
        assertEquals(1, unsent.getUnsentActions().size)
        assertEquals(TiimoEventState.Started, day(today).single().state)

        relay.up()
        app.activities.refreshToday()
        // Polls every 200 ms; withTimeout throws if the queue has not emptied within 15 s.
        withTimeout(15_000) { while (unsent.getUnsentActions().isNotEmpty()) delay(200) }
        assertEquals(TiimoEventState.Started, day(today).single().state) // as the server now has it
    }
}
