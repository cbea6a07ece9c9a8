/*
 * Schedules alarm-clock alarms that broadcast an update action to the current-activity widget
 * receiver at an activity's start time, with one alarm per activity instance id.
 */
package app.core

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.threeten.bp.LocalDateTime
import com.garrebex.androidapp.ui.widget.currentactivity.CurrentActivityWidgetReceiver
import com.garrebex.core.data.database.TiimoActivity
import org.threeten.bp.temporal.ChronoUnit

class ActivityAlarmScheduler(
    private val context: Context,
    private val alarmManager: AlarmManager
) {

    private fun getAlarmKey(activityId: String) = "ScheduledActivityAlarm$activityId"

    private fun createAlarmIntent(activityId: String, flags: Int = PendingIntent.FLAG_IMMUTABLE): PendingIntent {
        // The request code is the hash of the per-instance key, so the same instanceId yields an
        // equal PendingIntent, and setting it again replaces the earlier alarm instead of adding
        // another.
        val requestCode = getAlarmKey(activityId).hashCode()
        val intent = Intent(context, CurrentActivityWidgetReceiver::class.java).apply {
            action = "com.garrebex.androidapp.ACTION_UPDATE_WIDGET"
            putExtra("ACTIVITY_ID_KEY", activityId)
        }
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            flags
        )
    }

    fun scheduleAlarm(activity: TiimoActivity) {
        // Start times already in the past are skipped; a start time exactly equal to now still
        // schedules an immediate alarm.
        if (LocalDateTime.now().isAfter(activity.startTime)) return

        // Adds the local-time gap to the wall clock to get epoch millis, e.g. a start 90 s away
        // gives currentTimeMillis() + 90000.
        val alarmTime = System.currentTimeMillis() + LocalDateTime.now().until(activity.startTime, ChronoUnit.MILLIS)

        val alarmIntent = createAlarmIntent(activity.instanceId)
        val alarmClockInfo = AlarmManager.AlarmClockInfo(alarmTime, alarmIntent)
        alarmManager.setAlarmClock(alarmClockInfo, alarmIntent)
    }

    fun rescheduleAlarm(activity: TiimoActivity) {
        if (LocalDateTime.now().isAfter(activity.startTime)) return

        val alarmTime = System.currentTimeMillis() + LocalDateTime.now().until(activity.startTime, ChronoUnit.MILLIS)

        val alarmIntent = createAlarmIntent(activity.instanceId)
        val alarmClockInfo = AlarmManager.AlarmClockInfo(alarmTime, alarmIntent)
        alarmManager.setAlarmClock(alarmClockInfo, alarmIntent)
    }

}
