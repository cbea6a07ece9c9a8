package com.garrebex.androidapp.services

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager

import activity.notifications.ActivityNotifier
import activity.notifications.EndActivityReceiver
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import com.garrebex.androidapp.R
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.util.NotificationUtilities
import javax.inject.Inject
import kotlin.math.abs
import org.threeten.bp.temporal.ChronoUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class EndActivityService : EndActivityReceiver() {

    companion object {

        /**
         * The flag is written only after the banner is displayed and is keyed by "END" +
         * instanceId. commit() writes synchronously, so a call made right after this one sees the
         * flag.
         */
        fun showEndNotification(context: Context, activity: TiimoActivity) {
            // The finish banner is shown only once per activity instance
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            if (preferences.getBoolean("END" + activity.instanceId, false)) return

            val contentString = context.getString(R.string.Activity_completed_notification)
            val endBuilder = NotificationUtilities.getBuilder(
                    context, activity, "DFinishChannelId", ActivityHelper.getMainPendingIntent(context), message = contentString)
            ActivityHelper.addOpenOnPhoneAction(context, endBuilder)
            NotificationUtilities.displayCalendarEventNotification(context, endBuilder, activity, NotificationUtilities.ID_END_NOTIFICATION, R.mipmap.tiimo_icon_2020)

            val editPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = editPreferences.edit()
            editor.putBoolean("END" + activity.instanceId, true)
            editor.commit()
        }
    }

    @Inject
    lateinit var activityNotificationViewModel: ActivityNotifier

    /**
     * Ignored unless the activity exists and is Started, or Done as it is once its end time is
     * reached (when the end alarm arrives). The ongoing notification is
     * dismissed before the finish-permission check, so it disappears even when no finish banner
     * follows.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        CoroutineScope(Dispatchers.Main).launch {
            val activityId = intent.getStringExtra("activityID")
            if (activityId == null) {
                Timber.e("no Id")
                return@launch
            }
            val activity = activityNotificationViewModel.getActivityById(activityId)
            if (activity == null || activity.state !in listOf(TiimoEventState.Started, TiimoEventState.Done)) {
                return@launch
            }
            NotificationUtilities.dismissOngoingNotification(context)
            if (!activityNotificationViewModel.canShowFinishNotification()) {
                return@launch
            }


            // The difference in seconds between LocalDateTime.now() and endTime is checked in either
            // direction. Anything under 30 counts as on time: 25 or -25 passes, while 30 does not.
            val diff = LocalDateTime.now().until(activity.endTime, ChronoUnit.SECONDS)
            if (abs(diff) < 30) {
                Timber.i("valid time")
                showEndNotification(context, activity)
                activityNotificationViewModel.endActivity(activity)
            } else if (intent.getBooleanExtra("fromNotification", false)) {
                Timber.i("End activity early from notification")
                showEndNotification(context, activity)
                activityNotificationViewModel.endActivity(activity)
            }

            // Reschedules for LocalDate.now() and the day after it whenever the state checks passed,
            // whether or not the activity was ended.
            val activities = activityNotificationViewModel.getVisibleActivitiesForDay(context, LocalDate.now(), false)
            NotificationScheduler.scheduleNotifications(activities, context)
            val tomorrowActivities = activityNotificationViewModel.getVisibleActivitiesForDay(context, LocalDate.now().plusDays(1), false)
            NotificationScheduler.scheduleNotifications(tomorrowActivities, context)
            ActivityHelper.updateCurrentActivityWidget(context)
        }
    }
}
