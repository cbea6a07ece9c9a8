/*
 * Opens the system notification settings screen for a single channel, passing a fixed package name
 * and the given channel ID as extras.
 */
package app.injection.viewmodels

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Start system settings of this notification channel
 */
fun Context.openChannelSettings(notificationChannelId: String) {
    Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
        putExtra(Settings.EXTRA_APP_PACKAGE, "com.garrebex.androidapp")
        putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannelId)
        startActivity(this)
    }
}
