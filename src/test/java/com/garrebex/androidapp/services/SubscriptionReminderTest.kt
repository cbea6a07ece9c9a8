/*
 * Sends the subscription-reminder broadcast to SubscriptionNotificationService and checks what
 * reaches the notification manager. With the notification permission granted, exactly one
 * notification appears: its text is the automatic-charge string, and its tap opens MainActivity
 * with the tracking action. Without the permission, nothing is posted. It uses the application
 * from the manifest rather than a test application, and no server.
 */
package com.garrebex.androidapp.services

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.garrebex.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionReminderTest {
    /**
     * Read when the test instance is built; each test method gets a new instance and a new
     * application.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun theReminderTellsOfTheChargeAndItsTapIsTracked() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        // An explicit intent, so only that receiver class gets the broadcast.
        app.sendBroadcast(Intent(app, SubscriptionNotificationService::class.java))
        // Broadcasts are delivered on the main looper; idling it makes the receiver run before the
        // assertions.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        val shown = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.Subscription_will_automatically_be_charged_once_tr), shown.extras.getString("android.text"))
        // The saved intent is the one wrapped in the pending intent, so its action and target can
        // be checked without sending it.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SubscriptionNotificationService.TRACK_PRESS, tap.action)
        assertEquals("com.garrebex.androidapp.ui.main.MainActivity", tap.component!!.className)
    }

    @Test
    fun withoutThePermissionNothingIsPosted() {
        // No grant here; the grant in the other test belongs to that test's application and does
        // not carry over.
        app.sendBroadcast(Intent(app, SubscriptionNotificationService::class.java))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        assertEquals(0, notifications.allNotifications.size)
    }
}
