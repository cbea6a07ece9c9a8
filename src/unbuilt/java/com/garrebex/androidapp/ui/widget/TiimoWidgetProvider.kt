/*
 * Drives a home-screen app widget that shows one activity with its time span, remaining or
 * upcoming time, icon and checklist, or an empty-state layout when none applies. Broadcasts reach
 * onReceive, which opens MainActivity, invalidates the view model's cache, or checks or unchecks a
 * checklist item and then redraws through onUpdate. onUpdate gathers data from the injected view
 * model on an IO coroutine and gives each widget id either a RemoteViews from buildRemoteViews or
 * the empty layout. Checklist rows come from ChecklistViewRemoteViewsService, and their clicks use
 * a shared broadcast template aimed back at this provider.
 */
package com.garrebex.androidapp.ui.widget

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.getActivity
import android.app.PendingIntent.getBroadcast
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.core.net.toUri
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ku.g_2
import ku.h_2
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.ChronoUnit
import widgets.BaseWidgetProvider
import widgets.WidgetHelpers

@AndroidEntryPoint
class TiimoWidgetProvider : BaseWidgetProvider() {

    @Inject
    lateinit var viewModel: TiimoWidgetViewModel

    /**
     * Logs the enablement with the fixed labels "right_now" and "systemMedium"; runBlocking holds
     * the broadcast thread until the call returns.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        runBlocking { viewModel.logWidgetEnabled("right_now", "systemMedium") }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // Once super.onReceive has handled an update broadcast, nothing below applies to it, so
        // the method returns before the id lookup.
        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) return
        // Ids are looked up fresh for every widget of this provider, so a check or uncheck redraws
        // all of them, not only the one tapped.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, TiimoWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        when (intent?.action) {
            // Only clears the view model's cache; no redraw is started here.
            ACTION_INVALIDATE_CACHE -> viewModel.invalidateCache()
            ACTION_OPEN_APP -> {
                val pushIntent = Intent(context, MainActivity::class.java)
                // NEW_TASK is required to start an activity from a receiver context, and
                // CLEAR_TASK with it replaces any existing task, so the app opens on a fresh
                // MainActivity.
                pushIntent.flags =
                    (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(pushIntent)
            }
            ACTION_CHECK_ITEM -> {
                // A missing extras bundle or item id skips the action silently. Otherwise the item
                // change finishes before onUpdate runs, so the redraw shows the new state.
                intent.extras?.getString(EXTRA_ITEM_ID, null)?.let { itemId ->
                    GlobalScope.launch {
                        viewModel.checkItem(itemId)
                        onUpdate(context, appWidgetManager, appWidgetIds)
                    }
                }
            }
            ACTION_UN_CHECK_ITEM -> {
                intent.extras?.getString(EXTRA_ITEM_ID, null)?.let { itemId ->
                    GlobalScope.launch {
                        viewModel.uncheckItem(itemId)
                        onUpdate(context, appWidgetManager, appWidgetIds)
                    }
                }
            }
        }
    }

    /**
     * Returns at once, and each widget gets its views only when the IO coroutine finishes. The
     * activity, access flag and icon are read once and shared by all ids.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        CoroutineScope(Dispatchers.IO).launch {
            val activtiy = viewModel.getCurrentActivity()
            val hasAccess = viewModel.hasAccessToFeature()
            val bitmap = if (activtiy != null) WidgetHelpers.createActivityIcon(
                context,
                activtiy,
                viewModel.iconStyle()
            ) else null
            appWidgetIds.forEach { appWidgetId ->
                viewModel.registerWidgetId(appWidgetId)
                val views = when {
                    // The full layout is used only when an activity exists and g_2.N() equals
                    // activtiy.startTime.p(); every other case falls to the empty layout.
                    activtiy != null && g_2.N() == activtiy.startTime.p() -> {
                        buildRemoteViews(context, activtiy, appWidgetManager, appWidgetId, bitmap, hasAccess)
                    }
                    else -> {
                        // Tapping the empty layout opens MainActivity through an immutable
                        // PendingIntent with request code 0.
                        val views = RemoteViews(context.packageName, R.layout.widget_no_activity)
                        val pushIntent = Intent(context, MainActivity::class.java)
                        val emptyState = TiimoWidgetViewModel.Companion
                        views.setTextViewText(R.id.widgetEmptyTitle, emptyState.emptyTitle())
                        views.setTextViewText(R.id.widgetEmptyMessage, emptyState.emptyMessage())
                        views.setOnClickPendingIntent(
                            R.id.iconNameWidgetLayout,
                            getActivity(
                                context,
                                0,
                                pushIntent,
                                FLAG_IMMUTABLE
                            )
                        )
                        views
                    }
                }
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

    /**
     * Builds the activity layout. Without feature access, only the premium button and dither are
     * shown and wired, and the title, times, icon, checklist and click targets stay unset.
     */
    private fun buildRemoteViews(context: Context, activtiy: TiimoActivity, appWidgetManager: AppWidgetManager, appWidgetId: Int, icon: Bitmap?, hasAccessToFeature: Boolean): RemoteViews {
        val timePatternFormatter = DateTimeFormatter.i(FormatStyle.SHORT)
        val views: RemoteViews
        views = RemoteViews(context.packageName, R.layout.tiimo_appwidget).apply {
            if (!hasAccessToFeature) {
                setViewVisibility(R.id.tryPremiumButton, VISIBLE)
                setViewVisibility(R.id.premiumDither, VISIBLE)
                setOnClickPendingIntent(R.id.tryPremiumButton, getActivity(context, 0, WidgetHelpers.premiumIntent(context), FLAG_IMMUTABLE))
            } else {
                setViewVisibility(R.id.tryPremiumButton, GONE)
                setViewVisibility(R.id.premiumDither, GONE)

                setTextViewText(R.id.activityTitle, activtiy.title)
                setTextViewText(
                    R.id.DetailsWidgetTimeSpanText, "${timePatternFormatter.format(activtiy.startTime)} \u2192 ${timePatternFormatter.format(activtiy.endTime)}"
                )
                setImageViewBitmap(R.id.widgetActivityIcon, icon)

                // The data URI encodes the whole intent, widget id included. Each widget's
                // template PendingIntent therefore differs in data, and Android does not merge
                // them into one.
                val intent = Intent(context, TiimoWidgetProvider::class.java)
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                intent.data = intent.toUri(Intent.URI_INTENT_SCHEME).toUri()

                // The checklist items fill in this template, so it must stay mutable
                this.setPendingIntentTemplate(
                    R.id.checklistView,
                    getBroadcast(
                        context,
                        CHECKLIST_VIEW_WIDGET_REQUEST_CODE,
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // From API 31 a PendingIntent must declare its mutability. Below that,
                            // 0 leaves it mutable.
                            PendingIntent.FLAG_MUTABLE
                        } else {
                            0
                        }
                    )
                )

                // Rows come from ChecklistViewRemoteViewsService. Notifying the data change right
                // after makes the collection reload its items on each rebuild.
                this.setRemoteAdapter(
                    R.id.checklistView,
                    Intent(context, ChecklistViewRemoteViewsService::class.java)
                )

                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.checklistView)

                // The title area sends ACTION_OPEN_APP to this provider rather than opening the
                // activity directly, so onReceive applies its task flags.
                val openAppIntent = Intent(context, TiimoWidgetProvider::class.java)
                openAppIntent.action = ACTION_OPEN_APP

                setOnClickPendingIntent(
                    R.id.widgetTitleIconLayout,
                    getBroadcast(
                        context,
                        0,
                        openAppIntent,
                        FLAG_IMMUTABLE
                    )
                )

                // Only Started, Paused and Pending get a countdown text. Other states leave
                // widgetTimeSpanText as the layout defines it.
                when (activtiy.state) {
                    TiimoEventState.Started, TiimoEventState.Paused -> {
                        val timeLeft = activtiy.timeLeft
                        val hours = timeLeft.v()
                        val minutes = timeLeft.A()
                        val hoursString = if (hours > 0) "$hours${context.getString(R.string.h)}" else ""
                        // With the h and m strings as units: 2 hours 5 minutes gives "2h 5m", 1
                        // hour 0 minutes gives "1h", and 0 and 0 give "> 0m", so the text is never
                        // empty. trim drops the space when one part is blank.
                        val minutesString = when {
                            minutes > 0 -> "$minutes${context.getString(R.string.m)}"
                            hours <= 0 -> "> 0${context.getString(R.string.m)}"
                            else -> ""
                        }
                        setTextViewText(R.id.widgetTimeSpanText, "$hoursString $minutesString".trim())
                    }
                    TiimoEventState.Pending -> {
                        // minutesTill keeps only the minutes beyond whole hours through % 60. For
                        // example, 75 minutes with hoursTill 1 shows "Starts in 1h 15m", and both
                        // zero show "Starts in > 0m".
                        val hoursTill: Long = h_2.I().e(activtiy.startTime, ChronoUnit.HOURS)
                        val minutesTill: Long = h_2.I().e(activtiy.startTime, ChronoUnit.MINUTES) % 60
                        val startsLabel = context.getString(R.string.Starts_in)
                        val hourString = if (hoursTill > 0) "$hoursTill${context.getString(R.string.h)}" else ""
                        val minuteString = if (minutesTill > 0) "$minutesTill${context.getString(R.string.m)}" else if (hoursTill > 0) "" else "> 0${context.getString(R.string.m)}"
                        setTextViewText(R.id.widgetTimeSpanText, "$startsLabel $hourString $minuteString".trim())
                    }
                    else -> {}
                }
            }
        }
        return views
    }

    companion object {
        /**
         * Action strings matched in onReceive. The check and uncheck actions carry the item id
         * under EXTRA_ITEM_ID.
         */
        const val ACTION_OPEN_APP = "com.garrebex.androidapp.ACTION_OPEN_APP"
        const val ACTION_CHECK_ITEM = "com.garrebex.androidapp.ACTION_CHECK_ITEM"
        const val ACTION_UN_CHECK_ITEM = "com.garrebex.androidapp.ACTION_UN_CHECK_ITEM"
        const val ACTION_INVALIDATE_CACHE = "com.garrebex.androidapp.ACTION_INVALIDATE_CACHE"
        const val EXTRA_ITEM_ID = "EXTRA_ITEM_ID"
        /**
         * Gives the checklist template PendingIntent its own request code, apart from the request
         * code 0 used for the other PendingIntents.
         */
        const val CHECKLIST_VIEW_WIDGET_REQUEST_CODE = 8451373

        /**
         * Same values as View.VISIBLE and View.GONE, passed to setViewVisibility.
         */
        const val VISIBLE = 0
        const val GONE = 8
    }
}
