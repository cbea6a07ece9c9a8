package app.core

import android.app.AlarmManager
import android.content.Context

internal class AlarmSchedulerFactory {

    /**
     * Each call creates a new scheduler around the context's AlarmManager.
     */
    fun createScheduler(context: Context): ActivityAlarmScheduler {
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        return ActivityAlarmScheduler(context = context, alarmManager = alarmManager)
    }
}
