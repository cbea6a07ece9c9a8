/*
 * Holds the SharedPreferences key names for notification settings and other preferences, so every
 * reader and writer uses the same string.
 */
package com.garrebex.core.util

object PrefKeys {

    /**
     * SharedNotificationScheduler reads this as minutes before start, with a default of 10.
     */
    const val TIME_BEFORE_ACTIVITY_START = "notificationBeforeTime"
    const val BEFORE_ACTIVITY_START = "beforeActivityStart"
    const val WHEN_ACTIVITY_START = "whenActivity"
    const val WHEN_ACTIVITY_END = "finishActivity"
    const val HALFWAY_ACTIVITY = "halfwayActivity"
    const val ONGOING = "ongoingNotification"
    const val DISABLED_NOTIFICATIONS = "disableNotifications"
    const val CAN_PLAN = "CAN_PLAN"
    const val DARK_MODE = "darkModeInt"
}
