/*
 * Builds an ActivityAlarmScheduler from a Context by looking up the platform AlarmManager service
 * and passing both to its constructor.
 */
package alarms

import android.app.AlarmManager
import android.content.Context
import app.core.ActivityAlarmScheduler

internal class AlarmSchedulerModule {

    fun provideAlarmScheduler(context: Context): ActivityAlarmScheduler {
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        return ActivityAlarmScheduler(context = context, alarmManager = alarmManager)
    }
}
