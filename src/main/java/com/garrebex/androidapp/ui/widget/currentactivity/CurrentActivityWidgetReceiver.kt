/*
 * Bridges app-widget broadcasts to the shared WidgetPresenter: size changes and updates become
 * WidgetData records, and four custom actions become presenter calls or an app launch. For each
 * widget id, toWidgetSizeState reads the minimum width and height from the manager's options and
 * lets WidgetSizeCalculator turn them into a size. Both injected fields must be set before any
 * callback runs.
 */
package com.garrebex.androidapp.ui.widget.currentactivity

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garrebex.androidapp.ui.authorization.AuthorizationActivity
import javax.inject.Inject
import widget.CurrentActivityWidgetProvider
import widget.WidgetData
import widget.WidgetPresenter
import widgetutil.WidgetSizeCalculator

class CurrentActivityWidgetReceiver : CurrentActivityWidgetProvider() {
    @Inject
    lateinit var currentActivityWidgetStateMachine: WidgetPresenter

    @Inject
    lateinit var widgetSizeCalculator: WidgetSizeCalculator

    /**
     * Bundle.getInt returns 0 for a missing key, so a widget whose options lack width or height
     * passes zeros to the calculator.
     */
    private fun AppWidgetManager.toWidgetSizeState(id: Int): WidgetData {
        val options = getAppWidgetOptions(id)
        return WidgetData(
            id,
            widgetSizeCalculator.calculateWidgetSize(
                options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH),
                options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            )
        )
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        currentActivityWidgetStateMachine.updateWidgetData(appWidgetManager.toWidgetSizeState(appWidgetId))
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        currentActivityWidgetStateMachine.trackWidgetCreated("right_now", "systemSmall")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Superclass handling runs first; after it only the four action strings below are acted
        // on, and any other action, null included, matches no branch and is ignored.
        super.onReceive(context, intent)

        when (intent.action) {
            "com.garrebex.androidapp.ACTION_UPDATE_WIDGET" -> currentActivityWidgetStateMachine.refreshCurrentActivity()
            "com.garrebex.androidapp.ACTION_OPEN_APP" -> {
                // NEW_TASK is required to start an activity from a receiver's context, and
                // CLEAR_TASK with CLEAR_TOP drops any existing task so the app opens fresh at
                // AuthorizationActivity.
                val appIntent = Intent(context, AuthorizationActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                context.startActivity(appIntent)
            }
            "com.garrebex.androidapp.ACTION_TOGGLE_PLAY" -> currentActivityWidgetStateMachine.pauseOrResumeActivity()
            "com.garrebex.androidapp.ACTION_TOGGLE_CHECKLIST_ITEM" -> currentActivityWidgetStateMachine.toggleChecklistItem(intent.getStringExtra(
                "CHECKLIST_ITEM_ID"
            ))
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Replaces the presenter's whole widget list with one WidgetData per id passed in, rather
        // than merging with earlier entries.
        currentActivityWidgetStateMachine.replaceWidgetList(appWidgetIds.map { appWidgetManager.toWidgetSizeState(it) })
    }
}
