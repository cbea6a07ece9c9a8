/*
 * Builds notification actions, pushes activity data to connected watches, schedules the
 * notification worker and refreshes the current-activity widget, all as helpers on one singleton.
 * addStateActions chooses a start or an end broadcast action from the activity's state, and the
 * extras it packs are what StartActivityService reads back. scheduleNotifications sets up
 * NotificationScheduler work and then calls ensureForegroundService. The only shared state is the
 * Gson instance used to turn an activity into JSON for the watch.
 */
package com.garrebex.androidapp.services

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate
import com.google.gson.GsonBuilder
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.androidapp.ui.widget.currentactivity.CurrentActivityWidgetReceiver
import com.garrebex.core.R
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.webapi.GsonDateAdapter
import com.garrebex.core.data.webapi.GsonDateTimeAdapter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import timber.log.Timber
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable

object ActivityHelper {

    /**
     * The LocalDateTime and LocalDate adapters are needed so a TiimoActivity can be serialised as JSON
     * for the watch.
     */
    private val gson = GsonBuilder().registerTypeAdapter(LocalDateTime::class.java, GsonDateTimeAdapter())
        .registerTypeAdapter(LocalDate::class.java, GsonDateAdapter()).create()

    /**
     * Adds the watch-only open-on-phone action, then at most one state action: Start for a Pending
     * activity, End for a Started one, and nothing more for any other state.
     */
    fun addStateActions(context: Context, builder: NotificationCompat.Builder, activity: TiimoActivity) {
        addOpenOnPhoneAction(context, builder)
        when (activity.state) {
            TiimoEventState.Pending -> {
                val startActivityIntent =
                    Intent(context, StartActivityService::class.java)
                // fromNotification=true sends StartActivityService down its early-start branch
                // whenever the tap lands 30 seconds or more from the start time.
                startActivityIntent.putExtra("activityID", activity.instanceId)
                startActivityIntent.putExtra("fromNotification", true)
                startActivityIntent.action = "NotifyWear"
                // The request code is the instance id's hash, so each activity gets its own
                // PendingIntent, and FLAG_CANCEL_CURRENT replaces the one built for the same
                // activity earlier.
                val startActivityPendingIntent =
                    PendingIntent.getBroadcast(
                        context,
                        activity.instanceId.hashCode(),
                        startActivityIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
                    )
                builder.addAction(
                    R.drawable.ic_play_arrow,
                    context.getString(com.garrebex.androidapp.R.string.start_activity),
                    startActivityPendingIntent,
                )
            }
            TiimoEventState.Started -> {
                val endActivityIntent = Intent(context, EndActivityService::class.java)
                endActivityIntent.putExtra("activityID", activity.instanceId)
                endActivityIntent.putExtra("fromNotification", true)
                endActivityIntent.action = "NotifyWear"
                val endActivityPendingIntent =
                    PendingIntent.getBroadcast(
                        context,
                        activity.instanceId.hashCode(),
                        endActivityIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
                    )
                builder.addAction(
                    com.garrebex.androidapp.R.drawable.ic_done,
                    context.getString(com.garrebex.androidapp.R.string.End_activity),
                    endActivityPendingIntent,
                )
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Request code 0 and a plain MainActivity intent, so every call describes the same
     * PendingIntent.
     */
    fun getMainPendingIntent(context: Context): PendingIntent {
        val mainActivityIntent =
            PendingIntent.getActivity(
                context,
                0,
                Intent(context, MainActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE,
            )
        return mainActivityIntent
    }

    fun addOpenOnPhoneAction(context: Context, builder: NotificationCompat.Builder) {
        val mainActivityIntent =
            PendingIntent.getActivity(
                context,
                0,
                Intent(context, MainActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE,
            )
        val openOnPhoneAction =
            NotificationCompat.Action(
                com.garrebex.androidapp.R.drawable.ic_launch,
                "Open on phone",
                mainActivityIntent,
            )
        // The action is attached only through WearableExtender, so it shows on a paired watch and
        // not in the phone's own notification.
        val extendedCarExtender = NotificationCompat.WearableExtender().addAction(openOnPhoneAction)
        builder.extend(extendedCarExtender)
    }

    /**
     * Serialises the whole activity to JSON under the key CURRENT_ACTIVITY in a data item at
     * /current_activity, which is the path a watch reads it from.
     */
    fun sendCurrentActivityToWear(context: Context, activity: TiimoActivity) {
        val path = "/current_activity"
        val currentActivityRequest = PutDataMapRequest.create(path)
        val now = activity
        val jsonResult = gson.toJson(now)

        // Urgent data items are synced to the watch right away rather than batched.
        currentActivityRequest.setUrgent()
        val dataMap = currentActivityRequest.dataMap
        dataMap.putString("CURRENT_ACTIVITY", jsonResult)

        val request = currentActivityRequest.asPutDataRequest()
        val mDataClient = Wearable.getDataClient(context)
        val result = mDataClient.putDataItem(request)
        result.addOnCompleteListener { }
    }

    fun scheduleNotifications(ctx: Context) {
        // Turns BootReceiver off; DONT_KILL_APP keeps the running process alive while the
        // component state changes.
        val receiver = ComponentName(ctx, BootReceiver::class.java)
        ctx.getPackageManager().setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP,
        )

        val now = Calendar.getInstance()

        // Targets 00:01:00 today; if that is already past it moves to tomorrow. Example: at 14:30
        // today's 00:01 is before now, so the first run is tomorrow at 00:01 and diff is about 9 h
        // 31 min in milliseconds.
        val firstRun = Calendar.getInstance()
        firstRun[Calendar.HOUR_OF_DAY] = 0
        firstRun[Calendar.MINUTE] = 1
        firstRun[Calendar.SECOND] = 0

        if (firstRun.before(now)) {
            firstRun.add(Calendar.HOUR_OF_DAY, 24)
        }

        val diff = firstRun.timeInMillis - now.timeInMillis

        // Runs NotificationScheduler every 6 hours, starting at the next 00:01.
        val work =
            PeriodicWorkRequest.Builder(
                NotificationScheduler::class.java,
                6,
                TimeUnit.HOURS,
            ).setInitialDelay(diff, TimeUnit.MILLISECONDS)
                .build()

        val nowWork = OneTimeWorkRequest.Builder(NotificationScheduler::class.java).build()

        // The hasInit flag makes the immediate one-off run happen only on the first call per
        // install; it is written before the work is enqueued.
        if (!PreferenceManager
            .getDefaultSharedPreferences(ctx).getBoolean("hasInit", false)
        ) {
            PreferenceManager.getDefaultSharedPreferences(ctx).run {
                edit {
                    putBoolean("hasInit", true)
                }
            }
            WorkManager.getInstance(ctx.applicationContext).enqueueUniqueWork(
                "now",
                ExistingWorkPolicy.REPLACE,
                nowWork,
            )
        }

        // KEEP leaves an existing nowRepeat schedule untouched, so the initial delay computed
        // above counts only when no such work exists yet.
        WorkManager.getInstance(ctx.applicationContext)
            .enqueueUniquePeriodicWork("nowRepeat", ExistingPeriodicWorkPolicy.KEEP, work)
        ensureForegroundService(ctx)
    }

    /**
     * Starts ForeGroundNotificationService only when it is not already running and the application
     * reports itself visible; any exception, including a failed start or an application class
     * other than TiimoApplication, is logged and swallowed.
     */
    fun ensureForegroundService(context: Context) {
        try {
            if (!ForeGroundNotificationService.isRunning()) {
                val intent = Intent(context, ForeGroundNotificationService::class.java)
                if ((context.applicationContext as TiimoApplication).isVisible()) {
                    ContextCompat.startForegroundService(context, intent)
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Sends an explicit APPWIDGET_UPDATE broadcast to the widget receiver with the ids of every
     * placed instance; with none placed, the id array is empty.
     */
    fun updateCurrentActivityWidget(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val myWidget = ComponentName(context, CurrentActivityWidgetReceiver::class.java)

        val update = Intent(context, CurrentActivityWidgetReceiver::class.java)
        update.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val ids = appWidgetManager.getAppWidgetIds(myWidget)
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(update)
    }
}
