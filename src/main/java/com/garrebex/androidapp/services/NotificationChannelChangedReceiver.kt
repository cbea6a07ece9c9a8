/*
 * Copies the user's system-level block or unblock of the motivational notification channel into
 * the tracking repository's "motivational" preference. Other channel IDs are ignored.
 */
package com.garrebex.androidapp.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import activity.notifications.NotificationChannelChangedReceiverBase
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationChannelChangedReceiver : NotificationChannelChangedReceiverBase() {
    lateinit var trackingRepository: TrackingRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        val channelId = intent?.getStringExtra(NotificationManager.EXTRA_NOTIFICATION_CHANNEL_ID)
        // A missing extra defaults to blocked. A null intent makes blocked null, which the `?:
        // false` below also turns into false.
        val blocked = intent?.getBooleanExtra(NotificationManager.EXTRA_BLOCKED_STATE, true)

        when (channelId) {
            "FMotivationalChannelId" ->
                CoroutineScope(Dispatchers.IO).launch {
                    // The write runs on an unscoped IO coroutine, so the receiver returns before
                    // the preference is stored.
                    trackingRepository.toggleNotificationPreference("motivational", blocked?.not() ?: false)
                }
        }
    }
}
