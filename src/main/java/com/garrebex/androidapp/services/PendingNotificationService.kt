/*
 * Receives the broadcast for an activity's "before start" notification, either when it is due or
 * when the user dismisses it. It looks the activity up by the id in the intent. A dismiss action
 * only clears the per-instance "shown " flag. Otherwise a Pending activity that starts within the
 * configured window gets its notification shown. showPendingNotification reads and then clears
 * that same flag, so each instance alerts once. The notification's delete intent targets this
 * receiver with the dismiss action.
 */
package com.garrebex.androidapp.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import com.garrebex.androidapp.R
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.util.NotificationUtilities
import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import activity.notifications.ActivityNotifier
import activity.notifications.PendingNotificationReceiver

/**
 * being triggered every activity - shows the notification
 */
class PendingNotificationService : PendingNotificationReceiver() {

    @Inject
    lateinit var activityNotificationViewModel: ActivityNotifier

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Timber.i("Pending from scheduler")
        // This check gates everything below, including handling of the dismiss action.
        if (activityNotificationViewModel.canShowBeforeNotification()) {
            // The coroutine is launched without awaiting it, so onReceive returns before the
            // lookup and notification work complete.
            CoroutineScope(Dispatchers.Main).launch {
                // A missing id or an unknown activity ends the coroutine silently.
                val activityId = intent.getStringExtra("activityID") ?: return@launch

                Timber.i("pending: got id")
                val activity = activityNotificationViewModel.getActivityById(activityId) ?: return@launch

                // This action is the one set on the delete intent in showPendingNotification;
                // commit writes the flag synchronously.
                if (intent.action == "dismissPending") {
                    Timber.i("pending: is dismiss action")
                    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                    with(sharedPreferences.edit()) {
                        putBoolean("shown " + activity.instanceId, false)
                        commit()
                    }

                    return@launch
                }

                when (activity.state) {
                    TiimoEventState.Pending -> {
                        val timeToStart = activity.timeUntilStart.toMinutes()
                        // The window is 0 inclusive up to the configured minutes exclusive. With
                        // 10 configured, 9 minutes left shows the notification, 10 does not, and a
                        // negative value (already started) does not.
                        if (timeToStart < activityNotificationViewModel.getMinutesBeforePending() && timeToStart >= 0) {
                            showPendingNotification(context, activity)
                            ActivityHelper.ensureForegroundService(context)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {

        fun showPendingNotification(context: Context, activity: TiimoActivity) {
            Timber.i("Creating pending notification")
            // The key matches the "shown " + instanceId key used elsewhere. The default of true
            // lets an instance with no stored flag show once.
            val shouldShow = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("${"shown "}${activity.instanceId}", true)

            if (!shouldShow) {
                return
            }

            // The text uses one more than toMinutes(), so a toMinutes() of 0 displays 1.
            val text =
                context.getString(
                    R.string.Starts_in_notification,
                    activity.timeUntilStart.toMinutes() + 1
                )

            // setOnlyAlertOnce keeps reposts with the same id from alerting again.
            val builder = NotificationUtilities.getBuilder(
                context,
                activity,
                "ABeforeChannelId",
                ActivityHelper.getMainPendingIntent(context),
                message = text
            ).setOnlyAlertOnce(true)

            val pendingIntent = Intent(context, PendingNotificationService::class.java)
            pendingIntent.putExtra("activityID", activity.instanceId)
            pendingIntent.action = "dismissPending"
            // The request code comes from "pending" plus the instance id, so each instance gets
            // its own broadcast; FLAG_UPDATE_CURRENT refreshes the extras of an existing one with
            // that code.
            builder.setDeleteIntent(
                PendingIntent.getBroadcast(
                    context,
                    ("pending" + activity.instanceId).hashCode(),
                    pendingIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            ActivityHelper.addStateActions(context, builder, activity)

            // The notification id is derived from the instance id, so reposting for the same
            // instance replaces its notification instead of adding another.
            NotificationUtilities.displayCalendarEventNotification(
                context,
                builder,
                activity,
                activity.instanceId.hashCode() + 3,
                R.mipmap.tiimo_icon_2020
            )
            // Clearing the flag after display makes later calls for this instance return early at
            // the shouldShow check.
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            with(sharedPrefs.edit()) {
                putBoolean("shown " + activity.instanceId, false)
                apply()
            }
        }
    }
}
