package permission

/**
 * What the get-started flow knows of the notification permission: whether it is denied for good
 * (the user has to go to the system settings) and whether the system dialog should be shown.
 */
data class NotificationPermissionState(
    val permanentlyDenied: Boolean = false,
    val shouldRequestPermission: Boolean = false,
) {
    fun isPermanentlyDenied() = permanentlyDenied
}
