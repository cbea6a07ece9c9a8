/*
 * Shows the "halfway there" notification for a started activity, at most once per activity
 * instance per calendar day. The broadcast path reads an "activityID" extra and loads that
 * activity. It shows the notification only when the activity is Started and within ten seconds of
 * its halfway point, then calls ensureForegroundService. The polling service also calls
 * showHalfwayNotification directly, and the shared-preference flag keyed by instance and date
 * keeps the two paths from showing it twice.
 */
package com.garrebex.androidapp.services

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import activity.notifications.HalfwayNotificationReceiver
import activity.notifications.ActivityNotifier
import org.threeten.bp.LocalDateTime
import com.garrebex.androidapp.R
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.util.NotificationUtilities
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs

class HalfwayNotificationService : HalfwayNotificationReceiver() {
    lateinit var activityNotificationViewModel: ActivityNotifier

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Checked before launching anything, so a disabled preference ends the broadcast with no
        // work.
        if (!activityNotificationViewModel.canShowHalfwayNotification()) {

            return
        }

        // This scope is not tied to the receiver, so onReceive returns before the lookup and the
        // display finish.
        CoroutineScope(Dispatchers.Main).launch {

            // A broadcast without the extra, or for an unknown activity, ends the coroutine
            // silently.
            val id = intent.getStringExtra("activityID") ?: return@launch
            Logger.i("got id")
            val activity = activityNotificationViewModel.getActivityById(id) ?: return@launch
            Logger.i("with activity $activity")

            when (activity.state) {
                TiimoEventState.Started -> {
                    //Check that we are at halfway point now
                    if (abs(
                            LocalDateTime.now().until(activity.halfwayPointInTime, ChronoUnit.SECONDS)
                        ) < 10
                    ) {
                        Logger.i("halfway: Valid time")
                        showHalfwayNotification(activity, context)
                        // Reached only when the time check passed, so broadcasts that arrive
                        // off-time or for other states leave the service alone.
                        ActivityHelper.ensureForegroundService(context)
                    }
                }
                else -> {
                }
            }
        }
    }

    companion object {

        fun showHalfwayNotification(activity: TiimoActivity, ctx: Context) {

            val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
            // The key is "halfway", then the instanceId, then today's ISO date. A new day
            // therefore gives a new key, and the notification can show again.
            val key = "halfway${activity.instanceId}${LocalDateTime.now().toLocalDate()}"
            val checkNotifShownToday = prefs.getBoolean(key, false)

            if (checkNotifShownToday) return

            // The state is checked after the flag, so non-started activities are turned away
            // without writing anything.
            if (activity.state != TiimoEventState.Started) return

            val halfwayMessage = ctx.getString(R.string.Halfway_there)
            val builder =
                NotificationUtilities
                    .getBuilder(
                        ctx,
                        activity,
                        "CHalfwayChannelId",
                        ActivityHelper.getMainPendingIntent(ctx),
                        message = halfwayMessage
                    )

            //add halfway actions
            ActivityHelper.addStateActions(ctx, builder, activity)

            // The fixed halfway ID means a later halfway notification replaces an earlier one.
            NotificationUtilities
                .displayCalendarEventNotification(
                    ctx, builder, activity,
                    NotificationUtilities.ID_HALFWAY_NOTIFICATION, R.mipmap.tiimo_icon_2020
                )

            //Shared prefs
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx)
            val editor = sharedPreferences.edit()
            editor.putBoolean("halfway${activity.instanceId}${LocalDateTime.now().toLocalDate()}", true)
            // commit writes synchronously, so the flag is stored before the next ten-second poll
            // can call this again. It is written only after the notification was displayed.
            editor.commit()
        }

    }
}
