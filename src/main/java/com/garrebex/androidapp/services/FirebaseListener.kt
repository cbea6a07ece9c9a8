/*
 * Handles push messages and token refreshes. A message with a notification payload is shown as a
 * low-priority local notification only when the view model reports motivational notifications
 * enabled; data-only messages are dropped. A new token goes to the view model for device
 * registration on a background coroutine and is also passed to TokenHandler.
 */
package com.garrebex.androidapp.services

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.RemoteMessage
import com.garrebex.androidapp.R
import com.garrebex.core.viewmodel.FirebaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import push.TokenHandler

class FirebaseListener : InjectableMessagingService() {

    @Inject
    lateinit var firebaseViewModel: FirebaseViewModel

    override fun onMessageReceived(msg: RemoteMessage) {
        super.onMessageReceived(msg)

        val notification = msg.notification ?: return

        if (firebaseViewModel.isMotivationalNotificationEnabled()) {
            val builder = NotificationCompat.Builder(applicationContext, "FMotivationalChannelId")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_launcher_new_foreground)
                .setNumber(0)

            // Because the id is fixed, each new message replaces any earlier one still showing
            // instead of stacking.
            NotificationManagerCompat.from(applicationContext).notify(6, builder.build())
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // inject() fills firebaseViewModel, so it has to come first; reading an unset lateinit
        // field throws.
        inject()
        // Registration is not awaited, so handleToken below may run before it finishes.
        CoroutineScope(Dispatchers.IO).launch {
            firebaseViewModel.registerDevice(token)
        }
        TokenHandler.handleToken(token)
    }
}
