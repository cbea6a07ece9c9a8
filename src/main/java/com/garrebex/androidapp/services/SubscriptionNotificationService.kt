/*
 * Shows a low-priority subscription reminder whenever its broadcast arrives. A tap opens
 * MainActivity with the TRACK_PRESS action so the press can be recognised, and the notification
 * clears itself.
 */
package com.garrebex.androidapp.services

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.main.MainActivity

class SubscriptionNotificationService : BroadcastReceiver() {

    companion object {
        const val TRACK_PRESS = "SubscriptionNotificationService_TRACK_CLICK"
    }

    private fun showSubscriptionNotification(context: Context) {
        val onPress = Intent(context, MainActivity::class.java)
        onPress.action = TRACK_PRESS
        val noti = NotificationCompat.Builder(context, "FMotivationalChannelId")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSmallIcon(R.drawable.ic_stat_tiimo_icon_2020_foreground)
            .setContentTitle(
                context.getString(R.string.We_hope_that_youre_enjoying_using_Tiimo_Just_a_fri),
            )
            .setContentText(context.getString(R.string.Subscription_will_automatically_be_charged_once_tr))
            .setContentIntent(PendingIntent.getActivity(context, 0, onPress, PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true).build()

        val notificationManager = NotificationManagerCompat.from(context)
        // The notification is posted with id 0 only while POST_NOTIFICATIONS is granted; otherwise
        // nothing is shown and no error is raised.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
            notificationManager.notify(0, noti)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context means nothing is shown; the intent is never read.
        if (context != null) {
            showSubscriptionNotification(context)
        }
    }
}
