/*
 * Renders the current-activity app widgets from a StateFlow of WidgetState. observeState collects
 * the flow, and renderState builds one RemoteViews per widget id, choosing the empty-state or
 * visible-activity layout and the small or medium variant by the widget's size. It then attaches
 * the open-app click and pushes the views through AppWidgetManager. Medium layouts fill a
 * collection view: on API S and above the rows are built inline as RemoteCollectionItems, and
 * below S ActivityListService or ChecklistService is set as the adapter and notified to reload.
 * Every click is a broadcast to CurrentActivityWidgetReceiver carrying one of the companion's
 * action strings.
 */
package widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import com.appsflyer.R as AppsFlyerR
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.widget.currentactivity.ActivityListService
import com.garrebex.androidapp.ui.widget.currentactivity.CurrentActivityWidgetReceiver
import com.garrebex.core.R as CoreR
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import kotlinx.coroutines.flow.StateFlow
import theme.isDarkTheme

/**
 * The context inflates layouts and reads strings, colours, the theme and AppWidgetManager;
 * WidgetHelperModule passes the Application here.
 */
class WidgetHelper(
    private val context: Context,
) {
    // Every emission re-renders from the flow's current value.
    suspend fun observeState(flow: StateFlow<WidgetState>) {
        // The call suspends until its coroutine is cancelled, because a StateFlow never completes;
        // flow.value can already be newer than the emitted value, so a render never shows an older
        // state.
        flow.collect { renderState(flow.value) }
    }

    private fun renderState(state: WidgetState) {
        // Each branch returns a map from widget id to the views built for that widget.
        val viewsList = when (state) {
            is WidgetState.NoVisibleActivities -> buildEmptyStateViews(state)
            is WidgetState.VisibleActivity -> buildVisibleViews(state.activity, state)
        }

        // Each widget's root gets the open-app click before it is updated; if widgetList is empty,
        // no widget is touched.
        viewsList.forEach { (widgetId, views) ->
            bindOpenAppClick(views)
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
        }
    }

    /**
     * associateTo puts entries into the HashMap in order, so if two entries in widgetList share an
     * id, the later one replaces the earlier.
     */
    private fun buildEmptyStateViews(state: WidgetState.NoVisibleActivities): Map<Int, RemoteViews> =
        state.widgetList.associateTo(HashMap()) { widget ->
            val views = if (widget.widgetSize == WidgetSize.Small) {
                createSmallViews(state)
            } else {
                createMediumViews(state)
            }
            widget.id to views
        }

    private fun buildVisibleViews(
        activity: TiimoActivity,
        activityState: WidgetState.VisibleActivity,
    ): Map<Int, RemoteViews> =
        activityState.widgetList.associateTo(HashMap()) { widget ->
            val views = if (widget.widgetSize == WidgetSize.Small) {
                createVisibleSmallViews(activity, activityState)
            } else {
                createVisibleMediumViews(activity, activityState)
            }
            widget.id to views
        }

    private fun createMediumViews(state: WidgetState.NoVisibleActivities): RemoteViews {
        // The list layout is used only when anytime activities remain to start today; otherwise
        // the plain medium layout shows the texts for hasItems = false.
        return if (state.startAnytimeActivitiesForToday.isNotEmpty()) {
            RemoteViews(context.packageName, R.layout.current_activity_widget_no_activity_with_list_medium).apply {
                bindActivityList(state, this)
            }
        } else {
            RemoteViews(context.packageName, R.layout.current_activity_widget_no_activity_medium).apply {
                bindEmptyStateText(this, hasItems = false)
            }
        }
    }

    private fun createSmallViews(state: WidgetState.NoVisibleActivities): RemoteViews {
        // The small layout has no list, so only its two texts change, depending on whether any
        // anytime activities remain.
        return RemoteViews(context.packageName, R.layout.current_activity_widget_no_activity_small).apply {
            bindEmptyStateText(this, hasItems = state.startAnytimeActivitiesForToday.isNotEmpty())
        }
    }

    private fun createVisibleMediumViews(
        activity: TiimoActivity,
        state: WidgetState.VisibleActivity,
    ): RemoteViews = RemoteViews(context.packageName, R.layout.current_activity_widget_visible_medium).apply {
        bindActivityViews(activity, state, this)
        // This runs once for each medium widget that is built, and each time it asks every widget
        // id in the state, not only this one, to reload its checklist.
        val appWidgetIds = state.widgetList.map { it.id }.toIntArray()
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetIds, R.id.checklist)
        bindChecklist(state, this)
    }

    private fun createVisibleSmallViews(
        activity: TiimoActivity,
        state: WidgetState.VisibleActivity,
    ): RemoteViews = RemoteViews(context.packageName, R.layout.current_activity_widget_visible_small).apply {
        bindActivityViews(activity, state, this)
    }

    private fun bindActivityViews(
        activity: TiimoActivity,
        state: WidgetState.VisibleActivity,
        views: RemoteViews,
    ) {
        bindTitleAndTime(views, activity, state)
        // A null icon leaves the layout's own image unchanged.
        state.icon?.let { views.setImageViewBitmap(R.id.widgetIconBmp, it) }
        bindPlayPauseButton(views, activity)
        bindOverlay(views, activity)
    }

    private fun bindOverlay(views: RemoteViews, activity: TiimoActivity) {
        // Only a Started activity hides the overlay; Pending, Paused and every other state show
        // it.
        when (activity.state) {
            TiimoEventState.Started -> views.setViewVisibility(R.id.overlay, View.GONE)

            else -> views.setViewVisibility(R.id.overlay, View.VISIBLE)
        }
    }

    private fun bindOpenAppClick(views: RemoteViews) {
        val intent = Intent(context, CurrentActivityWidgetReceiver::class.java).apply {
            action = ACTION_OPEN_APP
        }
        // This uses request code 0, as the play button does, but the two PendingIntents stay
        // distinct because their intents carry different actions.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )
        views.setOnClickPendingIntent(R.id.rightNowWidgetRoot, pendingIntent)
    }

    private fun bindTitleAndTime(
        views: RemoteViews,
        activity: TiimoActivity,
        state: WidgetState.VisibleActivity,
    ) {
        views.setTextViewText(R.id.activityTitle, activity.title)
        views.setTextViewText(R.id.timeLeft, state.timeLeftString)
    }

    private fun bindPlayPauseButton(views: RemoteViews, activity: TiimoActivity) {
        // Started shows the pause background, and Pending or Paused show the play background, each
        // in a dark or light variant; any other state keeps the layout's own background.
        when (activity.state) {
            TiimoEventState.Started -> views.setInt(
                R.id.playPauseButton,
                "setBackgroundResource",
                if (isDarkTheme(context)) {
                    R.drawable.background_widget_pause_button_circle_dark
                } else {
                    R.drawable.background_widget_pause_button_circle_light
                },
            )

            TiimoEventState.Pending,
            TiimoEventState.Paused,
            -> views.setInt(
                R.id.playPauseButton,
                "setBackgroundResource",
                if (isDarkTheme(context)) {
                    R.drawable.background_widget_play_button_circle_dark
                } else {
                    R.drawable.background_widget_play_button_circle_light
                },
            )
            else -> Unit
        }

        val playIntent = Intent(context, CurrentActivityWidgetReceiver::class.java).apply {
            action = ACTION_TOGGLE_PLAY
        }
        // The button sends the same broadcast in every state, and the receiver decides from the
        // activity's state what the toggle does.
        val pendingPlayIntent = PendingIntent.getBroadcast(
            context,
            0,
            playIntent,
            PendingIntent.FLAG_IMMUTABLE,
        )
        views.setOnClickPendingIntent(R.id.playPauseButton, pendingPlayIntent)
    }

    private fun bindEmptyStateText(views: RemoteViews, hasItems: Boolean) {
        // The flag chooses between two pairs of title and description strings: true when anytime
        // activities remain to start today, false when none are left.
        if (hasItems) {
            views.setTextViewText(
                R.id.activityStatusText,
                context.getText(CoreR.string.widget_title_on_right_now_widget_for_empty_state_w),
            )
            views.setTextViewText(
                R.id.futureActivityStatusText,
                context.getText(CoreR.string.widget_description_on_right_now_widget_for_empty_s),
            )
        } else {
            views.setTextViewText(
                R.id.activityStatusText,
                context.getText(CoreR.string.widget_title_for_plans_done_All_done),
            )
            views.setTextViewText(
                R.id.futureActivityStatusText,
                context.getText(CoreR.string.widget_description_for_empty_state_when_plans_are),
            )
        }
    }

    private fun bindActivityList(state: WidgetState.NoVisibleActivities, views: RemoteViews) {
        // Passing RemoteCollectionItems to setRemoteAdapter exists only from API S. Below S, the
        // service intent becomes the adapter, and the explicit notify makes the service rebuild
        // its rows from fresh data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            views.setRemoteAdapter(R.id.activityList, buildActivityListItems(state))
        } else {
            views.setRemoteAdapter(
                R.id.activityList,
                Intent(context, ActivityListService::class.java),
            )
            AppWidgetManager.getInstance(context)
                .notifyAppWidgetViewDataChanged(state.widgetList.map { it.id }.toIntArray(), R.id.activityList)
        }
    }

    /**
     * Only reached on API S and above. Ids run 0 for the checkmark row, 1 and 2 for at most two
     * activities, and 3 for the more row. For example, 5 activities give the checkmark, two
     * activity rows and a more row reading 3 followed by the more-text.
     */
    private fun buildActivityListItems(state: WidgetState.NoVisibleActivities): RemoteViews.RemoteCollectionItems {
        val builder = RemoteViews.RemoteCollectionItems.Builder()

        builder.addItem(
            0L,
            RemoteViews(context.packageName, R.layout.item_widget_anytime_checkmark),
        )

        val activities = state.startAnytimeActivitiesForToday
        val maxItems = 2
        var itemId = 1L
        activities.take(maxItems).forEach { activity ->
            builder.addItem(
                itemId++,
                RemoteViews(context.packageName, R.layout.item_widget_anytime_activity).apply {
                    setInt(
                        R.id.color,
                        "setBackgroundColor",
                        activity.color,
                    )
                    setTextViewText(R.id.activityTitle, activity.title)
                    setTextColor(
                        R.id.activityTitle,
                        context.getColor(
                            if (isDarkTheme(context)) CoreR.color.white else R.color.black,
                        ),
                    )
                    setTextViewText(R.id.duration, activity.durationString)
                },
            )
        }

        // With 2 or fewer activities there is no more row, so ids stop at 2 or lower.
        if (activities.size > maxItems) {
            builder.addItem(
                3L,
                RemoteViews(context.packageName, R.layout.item_widget_more).apply {
                    setTextViewText(
                        AppsFlyerR.id.text,
                        "${activities.size - maxItems} ${context.getText(CoreR.string.e_g_4_more_checklist_items_more)}",
                    )
                },
            )
        }

        // The count is 3 because the list uses three layouts: checkmark, anytime activity and
        // more.
        builder.setViewTypeCount(3)
        return builder.build()
    }

    private fun bindChecklist(state: WidgetState.VisibleActivity, views: RemoteViews) {
        // A null checklist is treated as empty, so the list shows no rows.
        val checklistItems = state.activity.checklistItems ?: emptyList()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            views.setRemoteAdapter(R.id.checklist, buildChecklistItems(checklistItems))
        } else {
            views.setRemoteAdapter(
                R.id.checklist,
                Intent(context, com.garrebex.androidapp.ui.widget.currentactivity.ChecklistService::class.java),
            )
            AppWidgetManager.getInstance(context)
                .notifyAppWidgetViewDataChanged(state.widgetList.map { it.id }.toIntArray(), R.id.checklist)
        }

        // Set a PendingIntent template that broadcasts to the widget receiver
        val toggleIntent = Intent(context, CurrentActivityWidgetReceiver::class.java)
        // The template leaves its action and extras empty, so each row's fill-in intent can supply
        // them. FLAG_MUTABLE is needed because the system must merge that fill-in into this
        // PendingIntent when a row is clicked.
        toggleIntent.data = Uri.parse(toggleIntent.toUri(Intent.URI_INTENT_SCHEME))
        val pendingIntentTemplate = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE_TOGGLE_CHECKLIST_ITEM,
            toggleIntent,
            PendingIntent.FLAG_MUTABLE,
        )
        views.setPendingIntentTemplate(R.id.checklist, pendingIntentTemplate)
    }

    /**
     * Row ids are the item indexes 0 to 3, and the more row takes id 4 (maxItems). For example, 6
     * items give four checklist rows and a more row reading 2 followed by the more-text.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun buildChecklistItems(checklistItems: List<ChecklistItem>): RemoteViews.RemoteCollectionItems {
        val builder = RemoteViews.RemoteCollectionItems.Builder()
        val maxItems = 4

        checklistItems.take(maxItems).forEachIndexed { index, item ->
            builder.addItem(
                index.toLong(),
                RemoteViews(context.packageName, R.layout.item_widget_checklist).apply {
                    setTextViewText(AppsFlyerR.id.text, item.title)
                    setTextColor(
                        AppsFlyerR.id.text,
                        context.getColor(
                            if (isDarkTheme(context)) CoreR.color.white else R.color.black,
                        ),
                    )
                    // The icon comes from the checked flag and the theme, which gives four
                    // possible drawables.
                    setImageViewResource(
                        AppsFlyerR.id.checkbox,
                        if (item.isChecked) {
                            if (isDarkTheme(context)) {
                                R.drawable.ic_widget_checkbox_checked_white
                            } else {
                                R.drawable.ic_widget_checkbox_checked_black
                            }
                        } else {
                            if (isDarkTheme(context)) {
                                R.drawable.ic_widget_checkbox_unchecked_white
                            } else {
                                R.drawable.ic_widget_checkbox_unchecked_black
                            }
                        },
                    )

                    // The fill-in intent supplies the action and the item id, and the system
                    // merges them into the checklist's PendingIntent template when the row is
                    // clicked.
                    val fillInIntent = Intent().apply {
                        action = ACTION_TOGGLE_CHECKLIST_ITEM
                        putExtra(INTENT_CHECKLIST_ITEM_ID, item.id)
                    }
                    setOnClickFillInIntent(R.id.root, fillInIntent)
                },
            )
        }

        if (checklistItems.size > maxItems) {
            builder.addItem(
                maxItems.toLong(),
                RemoteViews(context.packageName, R.layout.item_widget_more).apply {
                    setTextViewText(
                        AppsFlyerR.id.text,
                        "${checklistItems.size - maxItems} ${context.getText(CoreR.string.e_g_4_more_checklist_items_more)}",
                    )
                },
            )
        }

        builder.setViewTypeCount(2) // Number of different item view types
        return builder.build()
    }

    /**
     * CurrentActivityWidgetReceiver is expected to match these action strings and the item-id
     * extra key. The checklist template's request code differs from the 0 that the open-app and
     * play intents use.
     */
    companion object {
        private const val ACTION_OPEN_APP = "com.garrebex.androidapp.ACTION_OPEN_APP"
        private const val ACTION_TOGGLE_PLAY = "com.garrebex.androidapp.ACTION_TOGGLE_PLAY"
        private const val ACTION_TOGGLE_CHECKLIST_ITEM = "com.garrebex.androidapp.ACTION_TOGGLE_CHECKLIST_ITEM"
        private const val INTENT_CHECKLIST_ITEM_ID = "CHECKLIST_ITEM_ID"
        private const val REQUEST_CODE_TOGGLE_CHECKLIST_ITEM = 9562484
    }
}
