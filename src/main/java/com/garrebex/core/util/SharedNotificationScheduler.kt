/*
 * Schedules exact alarm-clock broadcasts for an activity's pending, start, halfway and end
 * moments. Each schedule method first checks that its moment has not passed. It then builds a
 * broadcast PendingIntent to the given receiver class, carrying the activity's instanceId, and
 * passes it to AlarmManager.setAlarmClock with a wall-clock trigger time. Request codes come from
 * the kind name plus the instanceId, so scheduling the same kind again for the same activity
 * updates the earlier alarm instead of adding another.
 */
package com.garrebex.core.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import org.threeten.bp.LocalDateTime
import com.garrebex.core.data.database.TiimoActivity
import java.util.concurrent.TimeUnit
import org.threeten.bp.temporal.ChronoUnit

class SharedNotificationScheduler {
    companion object {

        private const val alarmType = AlarmManager.RTC_WAKEUP

        /**
         * These names are the prefixes in the request-code hash, so each kind of alarm gets its
         * own PendingIntent for one activity.
         */
        private const val PENDING = "Pending"
        private const val START = "Start"
        private const val HALFWAY = "Halfway"
        private const val END = "End"
        private const val ONGOING = "Ongoing"

        private fun createIntent(
            name: String,
            activity: TiimoActivity,
            appContext: Context,
            pendingIntentRecieverClass: Class<*>,
            flag: Int = PendingIntent.FLAG_UPDATE_CURRENT,
        ): PendingIntent {
            // For example, "End" plus an instanceId always hashes to the same code, so
            // FLAG_UPDATE_CURRENT reuses that PendingIntent and replaces its extras.
            val id = (name + activity.instanceId).hashCode()
            val receiverIntent = Intent(appContext, pendingIntentRecieverClass)
            receiverIntent.putExtra(NotificationUtilities.KEY_ACTIVITY_ID, activity.instanceId)
            return PendingIntent.getBroadcast(
                appContext,
                id,
                receiverIntent,
                PendingIntent.FLAG_IMMUTABLE or flag,
            )
        }

        fun scheduleEndNotification(
            activity: TiimoActivity,
            appContext: Context,
            target: Class<*>,
        ) {
            // An end time that is already past gets no alarm.
            if (!LocalDateTime.now().isAfter(activity.endTime)) {
                val alarmManager = ContextCompat.getSystemService(appContext, AlarmManager::class.java)!!
                val pend = createIntent(END, activity, appContext, target)
                // Converts the remaining LocalDateTime gap to wall-clock millis, e.g. end in 90 s gives
                // currentTimeMillis + 90000.
                val triggerTime = System.currentTimeMillis() + LocalDateTime.now().until(activity.endTime, ChronoUnit.MILLIS)
                // The same PendingIntent serves as both the alarm-clock show intent and the
                // broadcast that fires.
                alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(triggerTime, pend), pend)
            }
        }

        fun scheduleHalfwayNotification(
            activity: TiimoActivity,
            appContext: Context,
            target: Class<*>
        ) {
            val alarmManager = ContextCompat.getSystemService(appContext, AlarmManager::class.java)!!
            val pend = createIntent(HALFWAY, activity, appContext, target)
            // The trigger is now, plus the time until start, plus half the duration; for example,
            // a start in 10 min with 60 min of length fires 40 min from now.
            val triggerTime = System.currentTimeMillis() + LocalDateTime.now().until(activity.startTime, ChronoUnit.MILLIS) + activity.startTime.until(activity.endTime, ChronoUnit.MILLIS).div(2)
            // Once that midpoint has passed, no alarm is set.
            if (System.currentTimeMillis() <= triggerTime) {
                alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(triggerTime, pend), pend)
            }
        }

        fun schedulePendingNotification(
            activity: TiimoActivity,
            appContext: Context,
            target: Class<*>,
        ) {
            if (!LocalDateTime.now().isAfter(activity.startTime)) {
                val alarmManager = ContextCompat.getSystemService(appContext, AlarmManager::class.java)!!
                val pend = createIntent(PENDING, activity, appContext, target)
                val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appContext)
                // With the default of 10 minutes, a start 30 min away gives a trigger 20 min from
                // now; a start less than 10 min away gives a trigger time that is already past.
                val minutesBeforeNotification = sharedPrefs.getInt(PrefKeys.TIME_BEFORE_ACTIVITY_START, 10)
                val triggerTime = System.currentTimeMillis() + LocalDateTime.now().until(activity.startTime, ChronoUnit.MILLIS) - TimeUnit.MINUTES.toMillis(minutesBeforeNotification.toLong())
                alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(triggerTime, pend), pend)
            }
        }

        fun scheduleStartNotification(
            activity: TiimoActivity,
            appContext: Context,
            target: Class<*>,
        ) {
            // Because of plusSeconds(1), a start less than one second away counts as passed and is
            // not scheduled.
            if (!LocalDateTime.now().plusSeconds(1).isAfter(activity.startTime)) {
                val alarmManager = ContextCompat.getSystemService(appContext, AlarmManager::class.java)!!
                val pend = createIntent(START, activity, appContext, target)
                val triggerTime = System.currentTimeMillis() + LocalDateTime.now().until(activity.startTime, ChronoUnit.MILLIS)
                alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(triggerTime, pend), pend)
            }
        }
    }
}
