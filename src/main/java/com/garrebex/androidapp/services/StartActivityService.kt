/*
 * Handles the broadcast that starts an activity, both at its scheduled time and early from a
 * notification action. onReceive checks the notifier and moves the work onto an IO coroutine.
 * startActivityJob then looks up the activity and chooses between an on-time start, a widget
 * refresh only, or an early start that also reschedules the day's notifications. Each start path
 * shows the start notification, tells connected watches over the message API and refreshes the
 * widget.
 */
package com.garrebex.androidapp.services

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate
import com.google.android.gms.tasks.Task
import com.garrebex.androidapp.R
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.NotificationUtilities
import activity.notifications.ActivityNotifier
import activity.notifications.StartActivityReceiver
import timber.log.Timber
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.temporal.ChronoUnit
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable

class StartActivityService : StartActivityReceiver() {

    companion object {

        /**
         * Sends /start_activity with the instance id as bytes to every connected node; it listens
         * only for success, so a failed node query sends nothing.
         */
        private fun onNodesFetched(context: Context, activity: TiimoActivity, nodesTask: Task<List<Node>>) {
            nodesTask.addOnSuccessListener { foundNodes: List<Node> ->
                for (node in foundNodes) {
                    val nodeId = node.id
                    Wearable.getMessageClient(context).sendMessage(nodeId, "/start_activity", activity.instanceId.toByteArray())
                }
            }
        }

        fun showNotification(context: Context, activity: TiimoActivity) {
            // With checklist items the text gains a second line giving their count, such as 3 for
            // three items; a null or empty list gives the starts-now line alone.
            val value = if (activity.checklistItems.isNullOrEmpty()) {
                context.getString(R.string.Starts_now)
            } else {
                context.getString(R.string.Starts_now) +
                    "\n" +
                    context.getString(
                        R.string.This_activity_has__0025d_checklist_items,
                        activity.checklistItems?.size ?: 0,
                    )
            }
            val builder = NotificationUtilities.getBuilder(
                context,
                activity,
                "BStartChannelId",
                ActivityHelper.getMainPendingIntent(context),
                R.drawable.ic_stat_tiimo_icon_2020_foreground,
                value,
            )

            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            ActivityHelper.addOpenOnPhoneAction(context, builder)
            ActivityHelper.addStateActions(context, builder, activity)

            NotificationUtilities.displayCalendarEventNotification(
                context,
                builder,
                activity,
                NotificationUtilities.ID_START_NOTIFICATION,
                R.mipmap.tiimo_icon_2020,
            )

            val notificationManager = NotificationManagerCompat.from(context)
            // Ids 3 and 2 and the pending one are cancelled only after the start notification has
            // been displayed.
            notificationManager.cancel(activity.instanceId.hashCode() + 3)
            notificationManager.cancel(3)
            notificationManager.cancel(NotificationUtilities.ID_HALFWAY_NOTIFICATION)
        }
    }

    /**
     * Must be initialised before onReceive reaches canShowStartNotification, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityNotificationViewModel: ActivityNotifier

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        Timber.i("Start activity")

        Timber.i("activity start notification enabled")
        if (!activityNotificationViewModel.canShowStartNotification()) return
        CoroutineScope(Dispatchers.IO).launch { startActivityJob(intent, context) }
    }

    private fun fetchNodesAndSend(context: Context, activity: TiimoActivity) {
        Wearable.getNodeClient(context).connectedNodes.addOnCompleteListener { nodesTask ->
            onNodesFetched(
                context,
                activity,
                nodesTask,
            )
        }
    }

    private suspend fun startActivityJob(intent: Intent, context: Context) {
        // A missing id extra or an unknown activity ends the job silently, with no widget update.
        val activityId = intent.getStringExtra("activityID") ?: return
        Timber.i("start: got profile id $activityId")

        val activity = activityNotificationViewModel.getActivityById(activityId) ?: return

        Timber.i("with activity $activity")

        val startTime = activity.startTime
        // The absolute value accepts arrivals up to 29 seconds early or late. Example: start
        // 09:00:00, received 09:00:20, diff 20, so on time; received 08:55:00, diff 300, so not.
        val diffInSeconds = abs(LocalDateTime.now().until(startTime, ChronoUnit.SECONDS))
        val ok = diffInSeconds < 30 && activityNotificationViewModel
                                                .shouldShowStartNotificationFor(activity)

        if (ok) {
            Timber.i("valid time")
            // The start time is reset to the moment of delivery, and further start notifications
            // for this activity are suppressed afterwards.
            val updatedActivity = activity.copy(startTime = LocalDateTime.now())
            fetchNodesAndSend(context, updatedActivity)
            showNotification(context, updatedActivity)
            ActivityHelper.ensureForegroundService(context)
            activityNotificationViewModel.suppressStartNotificationFor(updatedActivity)
            ActivityHelper.updateCurrentActivityWidget(context)
            return
        }

        val fromNotification = intent.getBooleanExtra("fromNotification", false)
        // A late or early scheduled broadcast that did not come from a notification tap only
        // refreshes the widget.
        if (!fromNotification) {
            ActivityHelper.updateCurrentActivityWidget(context)
            return
        }

        Timber.i("Starting activity early")

        activityNotificationViewModel.startActivity(activity)
        // withSecond(0) puts the early start on the current minute.
        val startedActivity = activity.copy(startTime = LocalDateTime.now().withSecond(0))
        showNotification(context, startedActivity)
        fetchNodesAndSend(context, startedActivity)

        val startActivities = activityNotificationViewModel.getVisibleActivitiesForDay(
            context,
            LocalDate.now(),
            false,
        )
        // Swaps the started copy into today's list so the rescheduled notifications use its new
        // start time.
        val filteredActivities = startActivities.map { a ->
            if (a.instanceId == startedActivity.instanceId) startedActivity else a
        }
        NotificationScheduler.scheduleNotifications(filteredActivities, context)

        ActivityHelper.updateCurrentActivityWidget(context)
    }
}
