/*
 * Renders a home-screen widget for today's next activity. onUpdate loads the activity, feature
 * access and icon settings from the injected view model in a background coroutine, then builds
 * either the detailed layout through createViews or an empty-state layout. Either layout gets a
 * tap target that broadcasts a custom action back to this provider. onReceive catches that action
 * and opens MainActivity in a fresh task. Each widget id is marked updated in the view model
 * before it receives the views, and onEnabled records a tracking event.
 */
package com.garrebex.androidapp.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews

import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import ku.DateUtils
import ku.TimeUtils

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit

import tm.BaseWidgetProvider
import tm.WidgetHelpers

@AndroidEntryPoint
class IconNameWidget : BaseWidgetProvider() {
    @Inject
    lateinit var viewModel: TiimoWidgetViewModel

    /**
     * Fills icon_name_widget with the title, the start and end times, the rendered icon and a
     * state-dependent remaining-time text. Without feature access, it also shows a premium overlay
     * whose button opens the app.
     */
    private fun createViews(
        context: Context,
        activity: TiimoActivity,
        icon: Bitmap,
        hasAccessToFeature: Boolean
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.icon_name_widget)
        // The time format follows the device locale in short style.
        val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

        if (hasAccessToFeature) {
            views.setViewVisibility(R.id.tryPremiumButton, View.GONE)
            views.setViewVisibility(R.id.premiumDither, View.GONE)
        } else {
            views.setViewVisibility(R.id.tryPremiumButton, View.VISIBLE)
            views.setViewVisibility(R.id.premiumDither, View.VISIBLE)

            val openPremiumIntent = WidgetHelpers.openAppIntent(context)
            // The intent is immutable, so the launcher cannot alter it.
            val premiumPendingIntent = PendingIntent.getActivity(
                context,
                0,
                openPremiumIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.tryPremiumButton, premiumPendingIntent)
        }

        views.setTextViewText(R.id.activityTitle, activity.title)
        views.setTextViewText(
            R.id.widgetTimeSpanText,
            "${formatter.format(activity.startTime)} → ${formatter.format(activity.endTime)}"
        )
        views.setImageViewBitmap(R.id.widgetIconBmp, icon)

        // Only running, paused and pending activities get a time text.
        when (activity.state) {
            TiimoEventState.Started, TiimoEventState.Paused -> {
                val toComplete = activity.timeLeft
                val hours = toComplete.hours()
                val minutes = toComplete.minutes()
                val hoursStr = if (hours > 0) "${hours}${context.getString(R.string.h)}" else ""

                // A zero-minute remainder is shown as "> 0m" only when there are also no hours. So
                // 0h 0m gives "> 0m", 1h 0m gives "1h", and 0h 25m gives "25m". The trim then
                // drops the space left by an empty part.
                val minutesStr =
                    if (minutes > 0) "${minutes}${context.getString(R.string.m)}"
                    else if (hours <= 0) "> 0${context.getString(R.string.m)}"
                    else ""

                val text = "$hoursStr $minutesStr".trim()
                views.setTextViewText(R.id.widgetTimeLeftText, text)
            }

            TiimoEventState.Pending -> {
                // Hours and minutes come from separate elapsed calls, and the minutes are reduced
                // modulo 60. For example, 2 hours and 135 minutes become "Starts in 2h 15m".
                val startsInHours = TimeUtils.instance().elapsed(activity.startTime, ChronoUnit.HOURS)
                val startsInMinutes =
                    TimeUtils.instance().elapsed(activity.startTime, ChronoUnit.MINUTES) % 60

                val startsInLabel = context.getString(R.string.Starts_in)
                val startsInHoursStr =
                    if (startsInHours > 0) "${startsInHours}${context.getString(R.string.h)}" else ""

                val startsInMinutesStr =
                    if (startsInMinutes > 0) "${startsInMinutes}${context.getString(R.string.m)}"
                    else if (startsInHours <= 0) "> 0${context.getString(R.string.m)}"
                    else ""

                val text =
                    "$startsInLabel $startsInHoursStr $startsInMinutesStr".trim()
                views.setTextViewText(R.id.widgetTimeLeftText, text)
            }
            // no other options
            else -> {}
        }
        return views
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // runBlocking holds the receiver's thread until the tracking call finishes.
        runBlocking { viewModel.trackEvent("right_now", "systemSmall") }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // This action string must match the one set on the tap intent in onUpdate.
        if (intent?.action == "com.garrebex.androidapp.ACTION_OPEN_APP" && context != null) {
            val openAppIntent = Intent(context, MainActivity::class.java).apply {
                // NEW_TASK is required when starting an activity from a receiver context, and
                // CLEAR_TASK replaces any existing app task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(openAppIntent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // onUpdate returns at once, and this coroutine pushes the views when loading finishes.
        CoroutineScope(Dispatchers.Default).launch {
            val activity = viewModel.getNextActivity()
            val hasAccessToFeature = viewModel.hasAccessToFeature()
            // An activity whose start date is not today is treated the same as no activity and
            // gets the empty layout.
            val views = activity
                ?.takeIf { it.startTime.toLocalDate() == DateUtils.today() }
                ?.let {
                    val res = WidgetHelpers.render(context, it, viewModel.iconSettings())
                    createViews(context, it, res, hasAccessToFeature)
                }
                ?: RemoteViews(
                    context.packageName, R.layout.widget_no_activity_small
                ).also { it.setTextViewText(R.id.widgetEmptyTitle, TiimoWidgetViewModel.emptyTitle()) }
            // register action to open the app
            val openAppIntent = Intent(context, IconNameWidget::class.java).apply {
                action = "com.garrebex.androidapp.ACTION_OPEN_APP"
            }
            // The broadcast targets this provider, so a tap arrives back in onReceive rather than
            // opening the app directly.
            val appPendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                openAppIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.iconNameWidgetLayout, appPendingIntent)
            // Every id gets the same RemoteViews instance.
            appWidgetIds.forEach {
                viewModel.markUpdated(it)
                appWidgetManager.updateAppWidget(it, views)
            }
        }
    }
}
