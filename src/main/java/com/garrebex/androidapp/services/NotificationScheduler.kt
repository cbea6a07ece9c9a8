package com.garrebex.androidapp.services

import android.content.Context
import android.preference.PreferenceManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import bs.g_2
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.SharedNotificationScheduler
import com.garrebex.core.util.datalayer.DataLayerHelper
import dagger.hilt.android.EntryPointAccessors
import js.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import activity.notifications.ActivityNotifier

/**
 * Worker that schedules today's notifications for visible activities, then sends the same list to
 * the data layer.
 */
class NotificationScheduler(private val appContext: Context, workerParameters: WorkerParameters) :
    Worker(appContext, workerParameters) {

    /**
     * A Worker is created by WorkManager rather than by injection, so its dependencies are read
     * from the application's Hilt component through this entry point.
     */
    interface NotificationSchedulerEntryPoint {
        fun getActivityViewModel(): ActivityNotifier
        fun getDataLayerHelper(): DataLayerHelper
    }

    val activityViewModel: ActivityNotifier
    val dataLayerHelper: DataLayerHelper

    init {
        val entryPoint = EntryPointAccessors.fromApplication(
            appContext.applicationContext,
            NotificationSchedulerEntryPoint::class.java
        )
        activityViewModel = entryPoint.getActivityViewModel()
        dataLayerHelper = entryPoint.getDataLayerHelper()
    }

    override fun doWork(): Result {
        return try {
            a_2.a.i("worker scheduling notifications")
            a_2.a.i(activityViewModel.toString())
            CoroutineScope(Dispatchers.IO).launch {
                val todaysActivities =
                    activityViewModel.getVisibleActivitiesForDay(appContext, g_2.O(), true)
                scheduleNotifications(todaysActivities, appContext)
                a_2.a.i("notifications have been scheduled")
                // This runs only after scheduling returns. scheduleNotifications catches its own
                // loop exceptions, so one failing activity does not stop this send.
                dataLayerHelper.sendTodayActivitiesToDataLayer(todaysActivities)
            }
            Result.success()
        } catch (ex: Exception) {
            Result.failure()
        }
    }

    companion object {

        /**
         * Each activity starting today can get up to four notifications: before start, start,
         * halfway and end. Each has its own preference, and all four default to on. An empty list
         * schedules nothing.
         */
        fun scheduleNotifications(activities: List<TiimoActivity>, appContext: Context) {
            a_2.a.i("scheduling notifications for ${activities.size} activities")

            val disableNotificationValue = PreferenceManager.getDefaultSharedPreferences(appContext)
                .getBoolean("disableNotifications", false)

            // The global switch defaults to false. When it is set, no activity is scheduled,
            // including those already in the list.
            if (disableNotificationValue) {
                return
            }

            // One try covers the whole loop. An exception on one activity stops scheduling for the
            // remaining ones, and it is logged, not rethrown.
            try {
                for (activity in activities) {
                    a_2.a.i("scheduling notifications for activity: $activity")
                    // A missing start date is replaced by g_2.i before it is compared with today.
                    val startDate = activity.startTime.q() ?: g_2.i

                    // Only activities starting today get notifications scheduled
                    if (startDate == g_2.O()) {
                        // The before-start notification is delivered through
                        // PendingNotificationService.
                        val shouldScheduleBeforeNotification =
                            PreferenceManager.getDefaultSharedPreferences(appContext)
                                .getBoolean("beforeActivityStart", true)

                        if (shouldScheduleBeforeNotification) {
                            a_2.a.i("Scheduling pending")
                            SharedNotificationScheduler.schedulePendingNotification(
                                activity,
                                appContext,
                                PendingNotificationService::class.java
                            )
                            a_2.a.i("Start pending")
                        }

                        if (PreferenceManager.getDefaultSharedPreferences(appContext)
                                .getBoolean("whenActivity", true)
                        ) {
                            a_2.a.i("scheduling start")
                            SharedNotificationScheduler.scheduleStartNotification(
                                activity,
                                appContext,
                                StartActivityService::class.java
                            )
                            a_2.a.i("start scheduled")
                        }
                        if (PreferenceManager.getDefaultSharedPreferences(appContext)
                                .getBoolean("halfwayActivity", true)
                        ) {
                            a_2.a.i("scheduling halfway")
                            SharedNotificationScheduler.scheduleHalfwayNotification(
                                activity,
                                appContext,
                                HalfwayNotificationService::class.java
                            )
                            a_2.a.i("halfway scheduled")
                        }

                        if (PreferenceManager.getDefaultSharedPreferences(appContext)
                                .getBoolean("finishActivity", true)
                        ) {
                            a_2.a.i("schedule activity end")
                            SharedNotificationScheduler.scheduleEndNotification(
                                activity,
                                appContext,
                                EndActivityService::class.java
                            )
                            a_2.a.i("end scheduled")
                        }
                    }
                }
            } catch (ex: Exception) {
                a_2.a.c(ex)
            }
        }
    }
}
