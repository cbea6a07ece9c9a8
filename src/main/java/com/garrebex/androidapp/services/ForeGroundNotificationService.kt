/*
 * Runs a foreground service whose background coroutine re-reads the day's activities about every
 * ten seconds, requests pending, start, halfway and end notifications near those times, and keeps
 * an ongoing progress notification for the activity returned by findNextActivity. onCreate posts
 * the required silent notification and builds a ServiceHandler on a HandlerThread looper. Each
 * onStartCommand posts that handler a message, but only the first one launches the polling loop,
 * because the handler's started flag turns the rest away. onDestroy clears that flag, cancels the
 * loop and quits the looper, while the companion's running flag tells other code whether the
 * service is up.
 */
package com.garrebex.androidapp.services

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import activity.notifications.ActivityNotifier
import androidx.core.app.NotificationCompat
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate
import com.garrebex.androidapp.R
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.util.NotificationUtilities
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.threeten.bp.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ForeGroundNotificationService : InjectableService() {
    /**
     * Read on every loop pass. If it is still unassigned, the access throws inside the loop's try,
     * so the error is logged and the pass is retried a minute later.
     */
    lateinit var activityNotificationViewModel: ActivityNotifier

    /**
     * Only set when the HandlerThread hands back a looper. onDestroy uses it to stop that thread.
     */
    private var looper: Looper? = null
    private var handler: ServiceHandler? = null
    /**
     * Kept so onDestroy can cancel the loop. The loop runs in its own scope, so nothing else stops
     * it.
     */
    private var pollingJob: Job? = null

    /**
     * Returning null means clients cannot bind, so the service exists only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @Suppress("DEPRECATION")
    override fun onCreate() {
        super.onCreate()
        // Set before the handler exists, so isRunning reports true as soon as creation begins.
        running = true
        val notification = NotificationCompat.Builder(this, "foreground")
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setSilent(true)
            .setSmallIcon(R.drawable.tiimo_notification_icon)
            .setContentTitle(getText(R.string.notification_service))
            .build()

        // Запуск сервиса в отдельном потоке для обработки уведомлений
        HandlerThread("ServiceStartArguments", android.os.Process.THREAD_PRIORITY_BACKGROUND)
            .apply {
                // The thread must be started before looper is read. getLooper waits for a started
                // thread to create its looper and returns null if the thread is not alive.
                start()
                // startForeground is the service's own method. ID_FOREGROUND_NOTIFICATION keeps this silent,
                // minimum-priority notification apart from the activity notifications.
                startForeground(NotificationUtilities.ID_FOREGROUND_NOTIFICATION, notification)
                // Получить HandlerThread и использовать цикл для потока-обработчика.
                if (looper != null) {
                    // The qualifier is needed because, inside apply, a bare looper means the
                    // HandlerThread's own looper.
                    this@ForeGroundNotificationService.looper = looper
                    // Messages for this handler run on the background thread, not on the main
                    // thread.
                    handler = ServiceHandler(looper)
                }
            }

    }

    override fun onDestroy() {
        running = false
        // Clearing started lets a later message relaunch polling if the same handler ever receives
        // one.
        handler?.setStarted(false)
        // Cancelling only stops the loop at its next isActive check. Thread.sleep does not react
        // to cancellation, so a pass can run on for up to ten seconds, or a minute after an error.
        pollingJob?.cancel()
        // quitSafely lets messages that are already due finish before the thread's loop ends.
        looper?.quitSafely()
        super.onDestroy()
    }

    @SuppressLint("LogNotTimber")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        running = true
        try {
            // Для каждого запроса отправить сообщение для запуска работы
            // указываем startId в качестве аргумента, чтобы поделиться информацией
            // с каким именно запросом на запуск работает обработчик.
            handler?.obtainMessage()?.also { msg ->
                msg.arg1 = startId
                // If the looper was null, handler is null and no message is sent, so polling never
                // starts.
                handler?.sendMessage(msg)
            }
        } catch (e: Exception) {
            // A failure is only logged, and START_STICKY is still returned.
            Logger.e(e)
        }
        // Перезапустить сервис, если система его завершит.
        return START_STICKY
    }

    /**
     * It is an inner class so it can reach the service's pollingJob and
     * activityNotificationViewModel.
     */
    inner class ServiceHandler(looper: Looper) : Handler(looper) {

        private var started = false

        @Suppress("DEPRECATION")
        override fun handleMessage(msg: Message) {

            // Repeated start commands end here, which keeps at most one polling job per handler.
            if (started) return

            started = true
            Logger.i("foreground service started")

            // Dispatchers.IO is used because each pass blocks its thread with Thread.sleep.
            pollingJob = CoroutineScope(Dispatchers.IO).launch {

                while (isActive) {
                    // Set again on every pass, so a setRunning(false) from outside lasts only
                    // until the next pass while the loop is alive.
                    running = true
                    try {

                        val activities =
                            activityNotificationViewModel.getVisibleActivitiesForDay(
                                applicationContext,
                                LocalDate.now(),
                                false
                            )
                        // Captured once and used only for the next-activity branch below. The
                        // handle methods each read their own clock.
                        val now = LocalDateTime.now()

                        //for all, to see what must be startet
                        activities.forEach { event ->
                            handlePending(event, applicationContext)
                            handleStart(event, applicationContext)
                            handleHalfway(event, applicationContext)
                            handleEnd(event, applicationContext)
                        }

                        val nextTiimoActivity: TiimoActivity? = activityNotificationViewModel.findNextActivity(applicationContext)
                        if (nextTiimoActivity == null) {
                            // With no next activity, the ongoing notification is cleared and the
                            // Wear update is skipped for this pass.
                            NotificationUtilities.dismissOngoingNotification(applicationContext)
                            // No next activity: skip the rest of this pass and poll again later.
                            Thread.sleep(TimeUnit.SECONDS.toMillis(10))
                            continue
                        }

                        val start = nextTiimoActivity.startTime
                        val end = nextTiimoActivity.endTime

                        // If now equals start or end exactly, no branch matches and the ongoing
                        // notification is left as it was.
                        when {
                            now.isBefore(start) ->
                                // Активность ещё не началась, убираем уведомление.
                                NotificationUtilities.dismissOngoingNotification(applicationContext)

                            now.isAfter(start) && now.isBefore(end) ->
                                // Показываем уведомление о текущей активности.
                                showNotification(nextTiimoActivity, applicationContext)

                            now.isAfter(end) -> {
                                // Активность завершена, убираем уведомление.
                                Logger.i(nextTiimoActivity.toString())
                                NotificationUtilities.dismissOngoingNotification(applicationContext)
                            }
                        }
                        // Sent on every pass that reaches here, whichever branch ran, including
                        // for an ended activity.
                        ActivityHelper.sendCurrentActivityToWear(applicationContext, nextTiimoActivity)

                        Thread.sleep(TimeUnit.SECONDS.toMillis(10)) // Задержка на 10 секунд перед следующей проверкой.

                    } catch (e: Exception) {
                        // Any failure, including an unassigned notifier, ends this pass. The loop
                        // keeps going after a one-minute wait while the job is active.
                        Logger.e(e)

                        Thread.sleep(TimeUnit.MINUTES.toMillis(1)) // Задержка в одну минуту перед новой попыткой.
                    }
                }
            }
        }

        private fun showNotification(activity: TiimoActivity, context: Context) {
            // If ongoing notifications are turned off, an ongoing notification that is already
            // shown is removed rather than left stale.
            if (!activityNotificationViewModel.canShowCurrentNotification()) {
                NotificationUtilities.dismissOngoingNotification(context)
                return
            }

            Logger.i("foreground show started")

            val subtitle = activity.description
            val builder =
                NotificationUtilities
                    .getBuilder(
                        context,
                        activity = activity,
                        channelId = "ECurrentChannelId",
                        ActivityHelper.getMainPendingIntent(context),
                        message = subtitle
                    )
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setSilent(true)

            ActivityHelper.addStateActions(context, builder, activity)
            // The bar's maximum is 100 and the progress is truncated: a progress of 42.7 shows as
            // 42.
            builder.setProgress(100, activity.progress.toInt(), false)


            // The fixed ongoing ID means each pass replaces the same notification, and
            // setOnlyAlertOnce keeps those updates quiet.
            NotificationUtilities
                .displayCalendarEventNotification(
                    context,
                    builder = builder,
                    activity = activity,
                    id = NotificationUtilities.ID_ONGOING_NOTIFICATION,
                    iconResource = R.mipmap.tiimo_icon_2020
                )

            if (!activityNotificationViewModel.canShowHalfwayNotification()) {
                return
            }

            // until is negative once the halfway point has passed, so abs accepts both sides. With
            // the halfway point at 12:30:00 and now at 12:29:55 it gives 5, so the notification is
            // requested. Overlap with handleHalfway is absorbed by the per-day key.
            if (abs(LocalDateTime.now().until(activity.halfwayPointInTime, ChronoUnit.SECONDS)) < 10) {
                HalfwayNotificationService.showHalfwayNotification(activity, context)
            }
        }

        private fun handleEnd(activity: TiimoActivity, context: Context) {
            // With the end at 13:00:00 and now at 13:00:07, until gives -7, whose absolute value 7
            // is under 10, so the end notification is shown if finish notifications are allowed.
            if (abs(LocalDateTime.now().until(activity.endTime, ChronoUnit.SECONDS)) < 10
                && activityNotificationViewModel.canShowFinishNotification()
            ) {
                EndActivityService.showEndNotification(context, activity)
            }
        }

        private fun handleHalfway(activity: TiimoActivity, context: Context) {
            if (!activityNotificationViewModel.canShowHalfwayNotification()) {
                return
            }

            // This check works from the duration and the elapsed time rather than from
            // halfwayPointInTime. With a duration of 3600 s and 1795 s elapsed, it gives |1800 -
            // 1795| = 5, so the notification is requested.
            if (abs((activity.durationInSeconds / 2) - activity.timeElapsed.seconds) < 10) {
                HalfwayNotificationService.showHalfwayNotification(activity, context)
            }
        }

        private fun handlePending(activity: TiimoActivity, context: Context) {
            if (!activityNotificationViewModel.canShowBeforeNotification()) {
                return
            }

            // Whole minutes are truncated toward zero. A start 4 min 50 s away gives 4, and a
            // start 30 s in the past gives 0. Both pass a five-minute setting, and the call
            // repeats on every pass inside the window.
            val timeToStart = LocalDateTime.now().until(activity.startTime, ChronoUnit.MINUTES)
            if (timeToStart < activityNotificationViewModel.getMinutesBeforePending() && timeToStart >= 0) {
                Logger.i("Foreground: show pending")
                PendingNotificationService.showPendingNotification(context, activity)
            }
        }

        private fun handleStart(activity: TiimoActivity, context: Context) {
            if (abs(LocalDateTime.now().until(activity.startTime, ChronoUnit.SECONDS)) < 10
                && activityNotificationViewModel.canShowStartNotification()
                && activityNotificationViewModel.shouldShowStartNotificationFor(activity)
            ) {
                StartActivityService.showNotification(context, activity)
                // Suppressing right after showing means the next pass, still inside the same
                // 20-second window, fails shouldShowStartNotificationFor.
                activityNotificationViewModel.suppressStartNotificationFor(activity)
            }
        }

        fun setStarted(started: Boolean) {
            this.started = started
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance. It is written from the main
         * thread and from the polling coroutine.
         */
        private var running = false

        fun isRunning(): Boolean {
            return running
        }

        /**
         * Outside code can clear the flag, but a live polling loop sets it back to true on its
         * next pass.
         */
        fun setRunning(running: Boolean) {
            this.running = running
        }
    }
}
