/*
 * Renders a home-screen widget for the current activity. onUpdate injects the view model and then,
 * on an IO coroutine, asks it for the current activity. If that activity starts today, an icon is
 * drawn and buildWidgetViews fills in the title, time span, icon and a time-left or starts-in
 * text. Otherwise an empty-state layout with the view model's title is used. In both cases a tap
 * opens MainActivity, and the same RemoteViews goes to every widget id.
 */
package com.garrebex.androidapp.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews

import com.garrebex.androidapp.MainActivity
import com.garrebex.androidapp.R
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.database.TiimoEventState
import com.garrebex.core.viewmodel.WidgetViewModel

import javax.inject.Inject

import time.CalendarDate
import time.CalendarDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit

import widgets.ActivityIconRenderer

class IconNameWidget : AppWidgetProvider() {

    @Inject
    lateinit var viewModel: WidgetViewModel

    private fun buildWidgetViews(
        context: Context,
        activity: TiimoActivity,
        icon: Bitmap
    ): RemoteViews {
        val widgetViews = RemoteViews(context.packageName, R.layout.icon_name_widget)

        val formatter = DateTimeFormatter.i(FormatStyle.SHORT)

        widgetViews.setTextViewText(
            R.id.activityTitle,
            activity.title
        )

        widgetViews.setTextViewText(
            R.id.widgetTimeSpanText,
            "${formatter.format(activity.startTime)} → ${formatter.format(activity.endTime)}"
        )

        widgetViews.setImageViewBitmap(R.id.widgetIconBmp, icon)

        // Only Started, Paused and Pending write widgetTimeLeftText; any other state leaves that
        // view as the layout defines it.
        when(activity.state){

            TiimoEventState.Started, TiimoEventState.Paused -> {
                val hours = activity.timeLeft.hoursPart()
                val minutes = activity.timeLeft.minutesPart()

                val hrsTxt = if (hours > 0){
                    "$hours${context.getString(R.string.h)}"
                }else{
                    ""
                }
                // Minutes are left out when they are zero but hours remain, so 2 hours 0 minutes
                // shows only the hours part. When both are zero the text falls back to "> 0" plus
                // the R.string.m text, so the view is never blank.
                val minTxt = if (minutes > 0) {
                    "$minutes${context.getString(R.string.m)}"
                } else if (hours > 0) {
                    ""
                }else{
                    "> 0" + context.getString(R.string.m)
                }

                // trim drops the space left over when hrsTxt is empty.
                widgetViews.setTextViewText(
                    R.id.widgetTimeLeftText,
                    "$hrsTxt $minTxt".trim()
                )
            }

            TiimoEventState.Pending -> {
                // until truncates toward whole units, so a start 90 minutes ahead gives hours 1
                // and minutes 90 % 60 = 30. A start already passed gives zero or negative numbers,
                // which both branches below treat as not positive.
                val hours = CalendarDateTime.now().until(activity.startTime, ChronoUnit.HOURS)
                val minutes = CalendarDateTime.now().until(activity.startTime, ChronoUnit.MINUTES) % 60

                val startsInTxt = context.getString(R.string.Starts_in)
                val hrsTxt = if (hours > 0){
                    "$hours${context.getString(R.string.h)}"
                }else{
                    ""
                }
                val minTxt = if (minutes > 0) {
                    "$minutes${context.getString(R.string.m)}"
                } else if (hours > 0) {
                    ""
                }else{
                    "> 0" + context.getString(R.string.m)
                }

                widgetViews.setTextViewText(
                    R.id.widgetTimeLeftText,
                    "$startsInTxt $hrsTxt $minTxt".trim()
                )
            }

            else -> { }
        }
        return widgetViews
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        val application = (context.applicationContext as TiimoApplication)
        application
            .appComponent()
            .inject(this)

        // The scope is created per update and never cancelled, so the refresh carries on after
        // onUpdate returns.
        CoroutineScope(Dispatchers.IO).launch {

            val remoteViews: RemoteViews
            val currentActivity = viewModel.currentActivity()

            // An activity that starts on another day is treated as no activity and gets the
            // empty-state layout.
            if (currentActivity != null && currentActivity.startTime.toDate() == CalendarDate.today()) {
                val activityIcon = ActivityIconRenderer
                    .createIcon(
                        context,
                        currentActivity,
                        viewModel.progressColor
                    )
                remoteViews = buildWidgetViews(context, currentActivity, activityIcon)
            } else {
                remoteViews = RemoteViews(context.packageName, R.layout.widget_no_activity_small)
                remoteViews.setTextViewText(R.id.widgetEmptyTitle, WidgetViewModel.emptyStateTitle)
            }

            val intent = Intent(context, MainActivity::class.java)

            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. With request
            // code 0 and an identical intent, every widget instance shares one PendingIntent.
            remoteViews.setOnClickPendingIntent(
                R.id.iconNameWidgetLayout,
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            )

            // Every id receives the same views, so all instances show the same activity.
            for (appWidgetId in appWidgetIds) {
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }
}
