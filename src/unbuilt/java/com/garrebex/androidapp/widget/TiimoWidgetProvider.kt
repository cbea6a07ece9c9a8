/*
 * Renders a home-screen widget for the activity that the view model reports as current, and
 * handles check and uncheck broadcasts that come from the widget's checklist. onUpdate fetches the
 * current activity on a background coroutine and builds one icon bitmap. For each widget id it
 * then shows either the full layout from buildRemoteViews or an empty-state layout. onReceive
 * handles the custom actions: checking or unchecking an item launches a coroutine that updates the
 * view model and then calls onUpdate to redraw every widget of this provider. The viewModel field
 * is filled by injection at the start of onReceive and onUpdate.
 */
package com.garrebex.androidapp.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import com.garrebex.androidapp.MainActivity
import com.garrebex.androidapp.R
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.database.TiimoEventState
import com.garrebex.core.viewmodel.WidgetViewModel
import datetime.CalendarDate
import datetime.DateTime
import icons.ActivityIconFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit

class TiimoWidgetProvider : AppWidgetProvider() {

    /**
     * Filled by the application component's inject call in onReceive and onUpdate. Because it is
     * lateinit, reading it before either call has run throws.
     */
    @Inject
    lateinit var viewModel: WidgetViewModel

    /**
     * Builds the full layout for one widget id: title, start and end times, icon, and the
     * checklist adapter with a click template. It also adds a tap target that opens the main
     * activity and a time label that depends on the activity's state.
     */
    private fun buildRemoteViews(
        context: Context,
        currentActivity: TiimoActivity,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        iconBitmap: Bitmap?,
    ): RemoteViews {
        val dtf = DateTimeFormatter.i(FormatStyle.SHORT)

        val views = RemoteViews(context.packageName, R.layout.tiimo_appwidget).apply {
            setTextViewText(R.id.activityTitle, currentActivity.title)
            setTextViewText(
                R.id.DetailsWidgetTimeSpanText,
                "${dtf.b(currentActivity.startTime)} \u2192 ${dtf.b(currentActivity.endTime)}",
            )
            setImageViewBitmap(R.id.widgetActivityIcon, iconBitmap)

            // The system merges each checklist row's click into this template and delivers it back
            // to this provider's onReceive.
            val clickIntent = Intent(context, TiimoWidgetProvider::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Unique data URI so each widget gets its own PendingIntent
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            // On API 31 and later a PendingIntent must declare its mutability. FLAG_MUTABLE lets
            // each row's fill-in extras be merged into the template, and older versions pass 0.
            val clickPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    8451373,
                    clickIntent,
                    PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    8451373,
                    clickIntent,
                    0
                )
            }

            setPendingIntentTemplate(R.id.checklistView, clickPendingIntent)

            val svcIntent = Intent(
                context,
                ChecklistViewRemoteViewsService::class.java
            )
            // Binds the checklist to the remote views service. The data-changed notification after
            // it makes the list reload for this widget id, so a checked item shows its new state
            // after onUpdate.
            setRemoteAdapter(R.id.checklistView, svcIntent)
            appWidgetManager.notifyAppWidgetViewDataChanged(
                appWidgetId,
                R.id.checklistView
            )

            val widgetTitleIntent =
                Intent(context, MainActivity::class.java)
            // Uses request code 0 and no extras, so every widget shares this one PendingIntent to
            // the main activity.
            val widgetTitleIntentPending = PendingIntent.getActivity(
                context,
                0,
                widgetTitleIntent,
                PendingIntent.FLAG_IMMUTABLE,
            )

            setOnClickPendingIntent(R.id.widgetTitleIconLayout, widgetTitleIntentPending)

            // Only Pending, Paused and Started write widgetTimeSpanText; any other state leaves
            // whatever the layout itself supplies.
            when (currentActivity.state) {
                TiimoEventState.Pending -> {
                    // Both values are counted from now, and the minutes are reduced modulo 60. A
                    // start 2h35m away gives hours 2 and minutes 155 % 60 = 35, so the label is
                    // the Starts_in string, then 2 with the h string, then 35 with the m string.
                    val hours = DateTime.now().until(currentActivity.startTime, ChronoUnit.HOURS)
                    val minutes = DateTime.now().until(
                        currentActivity.startTime,
                        ChronoUnit.MINUTES
                    ) % 60

                    val prefix = context.getString(R.string.Starts_in)
                    val hourDisplay = if (hours > 0) "$hours${context.getString(R.string.h)}" else ""
                    // Under a minute away, or already past, hours and minutes are both at most 0,
                    // so the text falls back to "> 0" plus the m string. At exactly 3 hours the
                    // minutes part is empty, and trim drops the trailing space.
                    val minuteDisplay = when {
                        minutes > 0 -> "$minutes${context.getString(R.string.m)}"
                        hours <= 0 -> "> 0${context.getString(R.string.m)}"
                        else -> ""
                    }

                    setTextViewText(
                        R.id.widgetTimeSpanText,
                        "$prefix $hourDisplay $minuteDisplay".trim(),
                    )
                }

                // Follows the same hour and minute rules as the pending case, but takes the values
                // from the activity's remaining time and adds no prefix.
                TiimoEventState.Paused, TiimoEventState.Started -> {
                    val hours = currentActivity.timeLeft.hoursPart()
                    val minutes = currentActivity.timeLeft.minutesPart()
                    val hourDisplay = if (hours > 0) "$hours${context.getString(R.string.h)}" else ""
                    val minuteDisplay = when {
                        minutes > 0 -> "$minutes${context.getString(R.string.m)}"
                        hours <= 0 -> "> 0${context.getString(R.string.m)}"
                        else -> ""
                    }
                    setTextViewText(R.id.widgetTimeSpanText, "$hourDisplay $minuteDisplay".trim())
                }

                else -> {}
            }
        }

        return views
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // super.onReceive routes standard widget broadcasts, updates included, to onUpdate.
        super.onReceive(context, intent)
        (context.applicationContext as TiimoApplication).appComponent().inject(this)

        // Updates are already dispatched to onUpdate by super.onReceive
        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) return

        // Holds the ids of every placed instance of this provider; all of them are redrawn after a
        // check or uncheck.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds =
            appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    TiimoWidgetProvider::class.java,
                ),
            )

        when (intent?.action) {
            "com.garrebex.androidapp.ACTION_CHECK_ITEM" -> {
                // If the item id extra is missing, handling ends without any change.
                val itemId =
                    intent?.extras?.getString(
                        "EXTRA_ITEM_ID",
                        null,
                    ) ?: return
                // The view model call runs in a coroutine, and onUpdate then redraws with the new
                // checklist state. onReceive returns before this work finishes.
                GlobalScope.launch {
                    viewModel.checkItem(itemId)
                    onUpdate(context, appWidgetManager, appWidgetIds)
                }
            }

            "com.garrebex.androidapp.ACTION_UN_CHECK_ITEM" -> {
                val itemId =
                    intent?.extras?.getString(
                        "EXTRA_ITEM_ID",
                        null,
                    ) ?: return
                GlobalScope.launch {
                    viewModel.unCheckItem(itemId)
                    onUpdate(context, appWidgetManager, appWidgetIds)
                }
            }

            "com.garrebex.androidapp.ACTION_INVALIDATE_CACHE" -> viewModel.invalidateCache()
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        (context.applicationContext as TiimoApplication).appComponent().inject(this)
        // Runs on Dispatchers.Default, so the view model query and bitmap drawing stay off the
        // main thread that delivers widget callbacks.
        CoroutineScope(Dispatchers.Default).launch {
            val currentActivity = viewModel.currentActivity()

            // Drawn once and reused for every widget id. It is null when there is no current
            // activity.
            val iconBitmap =
                currentActivity?.let {
                    ActivityIconFactory.Companion.createBitmap(
                        context,
                        it,
                        viewModel.getProgressColor(),
                    )
                }

            // A null activity, or one whose start date is not today's date, gets the empty-state
            // layout instead of the full one.
            appWidgetIds.forEach { appWidgetId ->
                val remoteViews =
                    if (currentActivity != null &&
                        CalendarDate.now() == currentActivity.startTime.toDate()
                    ) {
                        buildRemoteViews(
                            context,
                            currentActivity,
                            appWidgetManager,
                            appWidgetId,
                            iconBitmap,
                        )
                    } else {
                        // The title and message come from WidgetViewModel's companion, and tapping
                        // the icon-name area opens the main activity.
                        RemoteViews(context.packageName, R.layout.widget_no_activity)
                            .apply {
                                val emptyStateIntent = Intent(context, MainActivity::class.java)
                                setTextViewText(
                                    R.id.widgetEmptyTitle,
                                    WidgetViewModel.emptyStateTitle,
                                )
                                setTextViewText(
                                    R.id.widgetEmptyMessage,
                                    WidgetViewModel.emptyStateMessage,
                                )
                                setOnClickPendingIntent(
                                    R.id.iconNameWidgetLayout,
                                    PendingIntent.getActivity(
                                        context,
                                        0,
                                        emptyStateIntent,
                                        PendingIntent.FLAG_IMMUTABLE,
                                    ),
                                )
                            }
                    }

                // Replaces the whole previous layout for this id with the newly built one.
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
    }

    companion object

}
