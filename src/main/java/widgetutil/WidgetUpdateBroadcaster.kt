/*
 * Sends the system widget-update broadcast to each listed provider class, carrying the IDs of that
 * provider's placed widgets, so each provider's update handling runs for them. An empty list sends
 * nothing.
 */
package widgetutil

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import com.garrebex.androidapp.ui.widget.currentactivity.CurrentActivityWidgetReceiver

/**
 * The provider class of the current-activity ("right now") widget.
 */
fun currentActivityWidgetType(): Class<out AppWidgetProvider> = CurrentActivityWidgetReceiver::class.java

/**
 * Asks each given widget provider to update all of its placed widgets.
 */
class WidgetUpdateBroadcaster(private val application: Application) {
    fun broadcastUpdate(widgetTypes: List<Class<out AppWidgetProvider>>) {
        val appWidgetManager = AppWidgetManager.getInstance(application)
        widgetTypes.forEach { widgetType ->
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(application, widgetType))
            // The intent names the provider class explicitly, so only that receiver gets it.
            val update = Intent(application, widgetType)
            update.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            application.sendBroadcast(update)
        }
    }
}
