package com.garrebex.androidapp.services

import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ServerRecords

@RunWith(RobolectricTestRunner::class)
@Config(application = BackgroundTestApplication::class)
class PushMessagesTest {
    private lateinit var host: BackgroundHost
    /**
     * A getter, so it reads the notification manager of the application built for the current
     * test.
     */
    private val notifications get() = shadowOf(host.app.getSystemService(NotificationManager::class.java))

    @Before
    fun start() {
        // The host comes first: it logs in and grants the permission before Firebase is
        // initialised on the same application.
        host = BackgroundHost()
        // On a device Firebase's init provider does this, from the app's google-services values.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(host.app)
    }

    @After
    fun stop() = host.stop()

    @Test
    fun aNewTokenRegistersTheDeviceAndAPushShowsAMotivationalNotification() {
        // setupService creates the listener and runs onCreate, where Hilt injects the
        // FirebaseViewModel built by BackgroundTestApplication's component.
        val listener = Robolectric.setupService(FirebaseListener::class.java)

        listener.onNewToken("device-token-1")
        // Registration happens asynchronously, so the server's device list is polled for up to ten
        // seconds. The outer contains turns a timeout into a failed assertion.
        assertTrue(host.await({ ServerRecords.devices(host.host.server) }) { "device-token-1" in it }.contains("device-token-1"))

        listener.onMessageReceived(push("Well done"))
        // single fails if the push produced no notification or more than one.
        val shown = notifications.allNotifications.single()
        assertEquals("Well done", shown.extras.getString("android.title"))
        // posted on a channel the app creates, so the system shows it
        assertEquals(shown.channelId, host.app.getSystemService(NotificationManager::class.java).getNotificationChannel(shown.channelId)?.id)
    }

    @Test
    fun withMotivationalNotificationsOffAPushShowsNothing() {
        // Set before the listener is made, on the same preferences object the component hands to
        // the listener's view model.
        host.app.preferences.areMotivationalNotificationsEnabled = false
        val listener = Robolectric.setupService(FirebaseListener::class.java)

        listener.onMessageReceived(push("Well done"))

        assertEquals(0, notifications.allNotifications.size)
    }

    /**
     * Builds the message as a data bundle under Firebase's notification keys. RemoteMessage reads
     * the title and body from these keys; only the title is asserted.
     */
    private fun push(title: String) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", "Three activities today")
    })
}
