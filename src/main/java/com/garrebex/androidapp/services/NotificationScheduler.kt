/*
 * Runs as a background worker that loads today's visible activities, schedules their notifications
 * and then sends the same list to the data layer. The worker's two dependencies come from an entry
 * point looked up in init, so they exist before doWork runs. The companion scheduleNotifications
 * can also be called on its own. It first honours a global disable preference, then, for each
 * activity starting today, schedules up to four notifications (before start, start, halfway, end).
 * Each of the four is gated by its own preference, which defaults to true.
 */
package com.garrebex.androidapp.services

import android.content.Context
import android.preference.PreferenceManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.threeten.bp.LocalDate
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.SharedNotificationScheduler
import com.garrebex.core.util.datalayer.DataLayerHelper
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import activity.notifications.ActivityNotifier

class NotificationScheduler(private val appContext: Context, workerParameters: WorkerParameters) :
    Worker(appContext, workerParameters) {

    /**
     * Accessor resolved from the application context in init; its two getters fill the worker's
     * fields exactly once per worker instance.
     */
    interface NotificationSchedulerEntryPoint {
        fun activityNotifier(): ActivityNotifier
        fun dataLayerHelper(): DataLayerHelper
    }

    val activityViewModel: ActivityNotifier
    val dataLayerHelper: DataLayerHelper

    init {
        val entryPoint = EntryPointAccessors.fromApplication(
            appContext.applicationContext,
            NotificationSchedulerEntryPoint::class.java
        )
        activityViewModel = entryPoint.activityNotifier()
        dataLayerHelper = entryPoint.dataLayerHelper()
    }

    override fun doWork(): Result {
        return try {
            Timber.i("worker scheduling notifications")
            Timber.i(activityViewModel.toString())
            // runBlocking keeps doWork synchronous until both suspend steps finish, so success is
            // reported only after scheduling and the data layer send. Scheduling comes first, so
            // if the send throws, the notifications stay scheduled even though the result is
            // failure.
            runBlocking(Dispatchers.IO) {
                val todaysActivities =
                    activityViewModel.getVisibleActivitiesForDay(appContext, LocalDate.now(), true)
                scheduleNotifications(todaysActivities, appContext)
                Timber.i("notifications have been scheduled")
                dataLayerHelper.sendTodayActivitiesToDataLayer(todaysActivities)
            }
            Result.success()
        } catch (ex: Exception) {
            // Any exception from loading or sending ends in failure without a log entry;
            // scheduleNotifications catches its own exceptions, so they never reach here.
            Result.failure()
        }
    }

    companion object {

        fun scheduleNotifications(activities: List<TiimoActivity>, appContext: Context) {
            Timber.i("scheduling notifications for ${activities.size} activities")

            // When this preference is true the method returns before touching any activity;
            // notifications scheduled earlier are not cancelled here.
            val disableNotificationValue = PreferenceManager.getDefaultSharedPreferences(appContext)
                .getBoolean("disableNotifications", false)

            if (disableNotificationValue) {
                return
            }

            // One try wraps the whole loop, so the first exception logs and skips every activity
            // after the one that threw.
            try {
                for (activity in activities) {
                    Timber.i("scheduling notifications for activity: $activity")
                    // A missing start date is replaced by LocalDate.MIN before it is compared with today.
                    val startDate = activity.startTime.toLocalDate() ?: LocalDate.MIN

                    // Only activities starting today get notifications scheduled
                    if (startDate == LocalDate.now()) {
                        // The four preferences are reread for each activity and default to true.
                        // With only beforeActivityStart stored as false, the start, halfway and
                        // end notifications are scheduled and the before one is not.
                        val shouldScheduleBeforeNotification =
                            PreferenceManager.getDefaultSharedPreferences(appContext)
                                .getBoolean("beforeActivityStart", true)

                        if (shouldScheduleBeforeNotification) {
                            Timber.i("Scheduling pending")
                            // Each scheduling call is given the receiver class that will handle
                            // that notification: pending, start, halfway or end.
                            SharedNotificationScheduler.schedulePendingNotification(
                                activity,
                                appContext,
                                PendingNotificationService::class.java
                            )
                            Timber.i("Start pending")
                        }

                        if (PreferenceManager.getDefaultSharedPreferences(appContext)
                                .getBoolean("whenActivity", true)
                        ) {
                            Timber.i("scheduling start")
                            SharedNotificationScheduler.scheduleStartNotification(
                                activity,
                                appContext,
                                StartActivityService::class.java
                            )
                            Timber.i("start scheduled")
                        }
                        if (PreferenceManager.getDefaultSharedPreferences(appContext)
                                .getBoolean("halfwayActivity", true)
                        ) {
                            Timber.i("scheduling halfway")
                            SharedNotificationScheduler.scheduleHalfwayNotification(
                                activity,
                                appContext,
                                HalfwayNotificationService::class.java
                            )
                            Timber.i("halfway scheduled")
                        }

                        if (PreferenceManager.getDefaultSharedPreferences(appContext)
                                .getBoolean("finishActivity", true)
                        ) {
                            Timber.i("schedule activity end")
                            SharedNotificationScheduler.scheduleEndNotification(
                                activity,
                                appContext,
                                EndActivityService::class.java
                            )
                            Timber.i("end scheduled")
                        }
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }
}
