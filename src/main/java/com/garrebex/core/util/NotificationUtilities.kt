/*
 * Builds and posts the notifications for a TiimoActivity. getBuilder sets up a low-priority,
 * auto-cancelling notification from the activity's title, text and background colour.
 * displayCalendarEventNotification adds the expanded text, loads the activity's icon as the large
 * icon on a worker thread, then posts the notification if POST_NOTIFICATIONS is granted. The ID
 * constants name notification slots, so the same ID replaces or cancels one notification, and
 * dismissOngoingNotification cancels the ongoing one. A shared Gson converts the threeten date
 * types, and disableWearOsBridgedNotifications turns off bridging to a paired Wear OS device.
 */
package com.garrebex.core.util

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garrebex.core.R
import com.garrebex.core.data.database.IconType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.GsonDateAdapter
import com.garrebex.core.data.webapi.GsonDateTimeAdapter
import logging.Logger
import androidx.wear.phone.interactions.notifications.BridgingConfig
import androidx.wear.phone.interactions.notifications.BridgingManager

object NotificationUtilities {

    /**
     * SharedNotificationScheduler stores the activity's instanceId under this intent extra key.
     */
    const val KEY_ACTIVITY_ID = "activityID"
    const val KEY_FROM_NOTIFICATION = "fromNotification"
    const val KEY_NOTIFY_WEAR = "NotifyWear"

    /**
     * Posting with an ID that is already shown replaces that notification, and cancelling by ID
     * removes it.
     */
    const val ID_ONGOING_NOTIFICATION = 5
    const val ID_END_NOTIFICATION = 4
    const val ID_PENDING_NOTIFICATION = 3
    const val ID_HALFWAY_NOTIFICATION = 2
    const val ID_START_NOTIFICATION = 1
    const val ID_FOREGROUND_NOTIFICATION = 1337

    /**
     * LocalDateTime and LocalDate values go through these adapters instead of Gson's reflection.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(
            LocalDateTime::class.java,
            GsonDateTimeAdapter()
        )
        .registerTypeAdapter(
            LocalDate::class.java,
            GsonDateAdapter()
        )
        .create()

    /**
     * Passing false as the bridging flag stops this app's notifications from being mirrored to a
     * paired Wear OS device.
     */
    fun disableWearOsBridgedNotifications(context: Context) {
        BridgingManager.fromContext(context).setConfig(
            BridgingConfig.Builder(context, false).build(),
        )
    }

    fun dismissOngoingNotification(context: Context) {
        // A failure to cancel is only logged, so callers never see an exception.
        try {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.cancel(ID_ONGOING_NOTIFICATION)
        } catch (e: Exception) {
            Logger.warn(e)
        }
    }

    /**
     * The builder is changed in place, so both the style set here and the large icon set on the
     * worker thread end up in the posted notification; id picks the slot that is replaced.
     */
    fun displayCalendarEventNotification(
        context: Context,
        builder: NotificationCompat.Builder,
        activity: TiimoActivity,
        id: Int = 0,
        iconResource: Int
    ) {
        // The expanded text is the whole content text, which the collapsed view cuts to one line.
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(NotificationCompat.getContentText(builder.build())))
        // Loads the icon synchronously, so this runs off the calling thread
        Thread {
            try {
                // The icon is fetched only when iconUrl and iconId are both set and iconId is not
                // this fixed value; otherwise the notification is posted without a large icon.
                if (activity.iconUrl != null && activity.iconId != null && activity.iconId.equals("93f7c4dd-c2ab-4977-9dbd-e74d45df8c17").not()) {
                    val circle = activity.iconType == IconType.UserIcon
                    try {
                        val glideImage = Glide
                            .with(context)
                            .asBitmap()
                            .load(IconUrl(activity.getIcon()))
                            .placeholder(ContextCompat.getDrawable(context, iconResource))
                        // User icons are cropped to a circle, and other icon types keep their
                        // shape.
                        if (circle) {
                            glideImage.circleCrop()
                        }
                        // submit().get() blocks this thread until the bitmap is decoded, and
                        // throws into the catch below if the load fails.
                        val value = glideImage
                            .submit()
                            .get()
                        builder.setLargeIcon(value)
                    } catch (e: Exception) {
                        // An icon failure is logged and shown to the user, but the notification is
                        // still posted below, without a large icon.
                        Logger.error(e)
                        // This thread has no Looper, so the toast is shown from the main thread.
                        Handler(Looper.getMainLooper()).post { Toast.makeText(context, e.message, Toast.LENGTH_LONG).show() }
                    }
                }
                val notificationManager = NotificationManagerCompat.from(context)
                // Without the POST_NOTIFICATIONS permission, nothing is posted and no error is
                // raised.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    notificationManager.notify(id, builder.build())
                }
            } catch (e: Exception) {
                // Any other failure still posts the notification once, with whatever the builder
                // already holds.
                Logger.error(e)
                val notificationManager = NotificationManagerCompat.from(context)
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    notificationManager.notify(id, builder.build())
                }
            }
        }.start()
    }

    fun getBuilder(
        context: Context,
        activity: TiimoActivity,
        channelId: String,
        pendingIntent: PendingIntent,
        iconResource: Int? = null,
        message: String? = null
    ): NotificationCompat.Builder {
        // Returns the builder without posting it, so callers can add to it before passing it to
        // displayCalendarEventNotification.
        return NotificationCompat.Builder(context, channelId)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSmallIcon(iconResource ?: R.drawable.ic_stat_tiimo_icon_2020_foreground)
            .setColor(
                try {
                    // Color.parseColor accepts forms like "#RRGGBB"; a null or badly formed
                    // backgroundColor throws, and the colour falls back to blue.
                    Color.parseColor(activity.backgroundColor)
                } catch (e: Exception) {
                    Color.BLUE
                }
            )
            .setContentTitle(activity.title)
            .setContentText(message ?: activity.description)
            .setNumber(0)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
    }
}
