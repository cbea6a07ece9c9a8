/*
 * Exercises the reminder alarms and notifications of activities without any screen. Each test gets
 * a new BackgroundHost in start, which stop shuts down afterwards. A test creates activities and
 * triggers scheduling through ActivityHelper, a boot broadcast or the foreground service, then
 * fires the saved PendingIntents by hand. Alarms are told apart by the receiver class in each
 * PendingIntent's saved intent, and results are polled with host.await because receivers work off
 * the main thread. Several tests end by waiting for a final notification or widget-update
 * broadcast, so that no work from one test still runs during the next.
 */
package com.garrebex.androidapp.services

import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import com.garrebex.androidapp.R
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.webapi.dto.ActivityAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = BackgroundTestApplication::class)
class ActivityRemindersTest {
    private lateinit var host: BackgroundHost
    /**
     * These are getters, not fields, so each read goes to the system services of the current
     * host's application.
     */
    private val alarms get() = shadowOf(host.app.getSystemService(AlarmManager::class.java))
    private val manager get() = host.app.getSystemService(NotificationManager::class.java)
    private val notifications get() = shadowOf(manager)

    @Before
    fun start() {
        host = BackgroundHost()
    }

    @After
    fun stop() = host.stop()

    /** The actions broadcast so far; read again when a receiver's worker thread broadcasts meanwhile. */
    private fun broadcastActions(): List<String?> =
        runCatching { shadowOf(host.app).broadcastIntents.map { it.action } }.getOrDefault(emptyList())

    /**
     * single throws when no alarm, or more than one, targets the receiver, so each caller relies
     * on there being exactly one alarm of that kind.
     */
    private fun alarmFor(receiver: Class<*>) = alarms.scheduledAlarms.map { it.operation!! }
        .single { shadowOf(it).savedIntent.component!!.className == receiver.name }

    @Test
    fun theWorkerSetsRemindersAndTheStartAlarmShowsTheNotification() {
        // Twenty seconds ahead keeps the start within the half-minute window that the start
        // receiver checks, so the alarm fired by hand below shows a notification.
        host.create("Breakfast", LocalDateTime.now().plusSeconds(20), 30)

        ActivityHelper.scheduleNotifications(host.app)
        // pending, start, halfway and end alarms for the one activity starting today
        host.await({ alarms.scheduledAlarms.size }) { it >= 4 }
        alarmFor(StartActivityService::class.java).send()

        val shown = host.await({ notifications.allNotifications }) { it.isNotEmpty() }.single()
        assertEquals("BStartChannelId", shown.channelId)
        assertEquals("Breakfast", shown.extras.getString("android.title"))
        // expanded, it shows the whole message
        assertEquals(host.app.getString(R.string.Starts_now), shown.extras.getCharSequence("android.bigText").toString())
    }

    @Test
    fun theEndAlarmOfARunningActivityShowsTheFinishNotification() {
        val end = LocalDateTime.now().plusSeconds(2)
        // The activity starts a minute before end with a duration argument of 1, matching that
        // one-minute gap, so it is already running and ends two seconds from now.
        host.create("Walk", end.minusMinutes(1), 1)
        ActivityHelper.scheduleNotifications(host.app)
        val endAlarm = host.await({ runCatching { alarmFor(EndActivityService::class.java) }.getOrNull() }) { it != null }!!

        // the alarm goes off at the end time
        host.await({ LocalDateTime.now() }) { !it.isBefore(end) }
        // The broadcasts are cleared so that the widget-update wait below sees only broadcasts
        // made after this alarm.
        shadowOf(host.app).clearBroadcastIntents()
        endAlarm.send()
        val finish = host.await({ notifications.getNotification(4) }) { it != null }!!
        assertEquals("DFinishChannelId", finish.channelId)
        assertEquals("Walk", finish.extras.getString("android.title"))
        // the receiver's last step refreshes the widget (its work would otherwise run on into the next test)
        host.await({ broadcastActions() }) { AppWidgetManager.ACTION_APPWIDGET_UPDATE in it }
    }

    @Test
    fun afterARestartTheRemindersAreSetAgain() {
        host.create("Run", LocalDateTime.now().plusHours(1), 30)

        // setClass delivers the boot broadcast explicitly to BootReceiver, which must set up the
        // same four alarms that the worker does.
        host.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(host.app, BootReceiver::class.java))

        host.await({ alarms.scheduledAlarms.size }) { it >= 4 }
        // Only that exactly one end alarm exists is checked, since alarmFor throws otherwise.
        alarmFor(EndActivityService::class.java)
    }

    @Test
    fun theStartActionOnTheBeforeReminderStartsTheActivityEarly() {
        host.create("Dentist", LocalDateTime.now().plusMinutes(5), 30)
        ActivityHelper.scheduleNotifications(host.app)
        host.await({ alarms.scheduledAlarms.size }) { it >= 4 }

        alarmFor(PendingNotificationService::class.java).send()
        val before = host.await({ notifications.allNotifications }) { it.isNotEmpty() }.single()
        assertEquals("ABeforeChannelId", before.channelId)
        // The before reminder carries a single action, the start action, whose intent is sent
        // directly.
        before.actions.single().actionIntent.send()

        assertEquals(TiimoEventState.Started, host.await({ host.today("Dentist")!!.state }) { it == TiimoEventState.Started })
        // and shows the start notification (the receiver's work would otherwise run on into the next test)
        assertEquals("BStartChannelId", host.await({ notifications.getNotification(1) }) { it != null }?.channelId)
    }

    @Test
    fun withTwoBeforeRemindersTheStartActionOnTheFirstStillStartsIt() {
        host.create("Dentist", LocalDateTime.now().plusMinutes(5), 30)
        host.create("Gym", LocalDateTime.now().plusMinutes(6), 30)
        ActivityHelper.scheduleNotifications(host.app)
        // Two activities give at least eight alarms, four for each.
        host.await({ alarms.scheduledAlarms.size }) { it >= 8 }

        val beforeAlarms = alarms.scheduledAlarms.map { it.operation!! }
            .filter { shadowOf(it).savedIntent.component!!.className == PendingNotificationService::class.java.name }
            .associateBy { shadowOf(it).savedIntent.getStringExtra("activityID") }
        beforeAlarms.getValue(host.today("Dentist")!!.instanceId).send()
        // Waiting here fires the second alarm only after the first reminder is shown, so both
        // reminders are showing at once.
        host.await({ notifications.allNotifications.size }) { it == 1 }
        beforeAlarms.getValue(host.today("Gym")!!.instanceId).send()
        val shown = host.await({ notifications.allNotifications }) { it.size == 2 }

        // The reminder is picked by title, so the action sent belongs to the first activity even
        // with two reminders shown.
        shown.single { it.extras.getString("android.title") == "Dentist" }.actions.single().actionIntent.send()
        assertEquals(TiimoEventState.Started, host.await({ host.today("Dentist")!!.state }) { it == TiimoEventState.Started })
        // and shows the start notification (the receiver's work would otherwise run on into the next test)
        assertEquals("BStartChannelId", host.await({ notifications.getNotification(1) }) { it != null }?.channelId)
    }

    @Test
    fun aStartAlarmOutsideItsHalfMinuteWindowShowsNothing() {
        // Two minutes ahead lies outside the half-minute window, so the start receiver must
        // neither notify nor start the activity.
        host.create("Lunch", LocalDateTime.now().plusMinutes(2), 30)
        val lunch = host.today("Lunch")!!

        shadowOf(host.app).clearBroadcastIntents()
        host.app.sendBroadcast(Intent(host.app, StartActivityService::class.java).putExtra("activityID", lunch.instanceId))
        // Runs the main looper so the broadcast reaches the receiver.
        ShadowLooper.idleMainLooper()
        // the receiver works on the IO dispatcher; outside the window its last step refreshes the widget
        host.await({ broadcastActions() }) { AppWidgetManager.ACTION_APPWIDGET_UPDATE in it }

        // The channel ids form the failure message, naming any notification shown despite the
        // window.
        assertEquals(notifications.allNotifications.map { it.channelId }.toString(), 0, notifications.allNotifications.size)
        assertEquals(TiimoEventState.Pending, host.today("Lunch")!!.state)
    }

    @Test
    fun theForegroundTimerShowsTheRunningActivityAndItsEndActionEndsIt() {
        host.create("Homework", LocalDateTime.now().minusMinutes(15), 30)
        // The activity is started through the repository directly, fifteen minutes into its
        // thirty, so it is running when the service starts.
        runBlocking { host.app.activities.doActivityAction(host.today("Homework")!!, ActivityAction.Started) }

        // The foreground service is built and started directly with start id 1, without any
        // screen.
        Robolectric.buildService(ForeGroundNotificationService::class.java).create().startCommand(0, 1)
        val ongoing = host.await({ notifications.getNotification(5) }) { it != null }!!
        assertEquals("ECurrentChannelId", ongoing.channelId)
        assertEquals("Homework", ongoing.extras.getString("android.title"))

        // The ongoing notification's single action ends the activity, which moves it to Done and
        // shows the finish notification.
        ongoing.actions.single().actionIntent.send()
        assertEquals(TiimoEventState.Done, host.await({ host.today("Homework")!!.state }) { it == TiimoEventState.Done })
        assertEquals("DFinishChannelId", host.await({ notifications.getNotification(4) }) { it != null }!!.channelId)
    }
}
