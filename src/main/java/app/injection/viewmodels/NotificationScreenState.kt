package app.injection.viewmodels

/**
 * The notification preferences screen: how many minutes before an activity its reminder comes.
 */
data class NotificationScreenState(val minutesBeforeStart: Int)
