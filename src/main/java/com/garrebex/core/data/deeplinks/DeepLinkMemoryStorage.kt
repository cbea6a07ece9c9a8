/*
 * Turns a link path into a DeepLink and holds it in memory until a caller reads and clears it.
 * setDeepLink replaces whatever was stored, deepLink reads it without clearing it, and
 * consumeDeeplink clears it.
 */
package com.garrebex.core.data.deeplinks

private const val CURRENT_ACTIVITY_PATH = "/currentActivity"

private const val MY_DAY_PATH = "/myDay"

private const val NOTES_PATH = "/note"

private const val ME_PATH = "/me"

private const val NEW_NOTE_PATH = "/addNewNote"

private const val NEW_ACTIVITY = "/createActivity"

private const val ACTIVITY_LIBRARY = "/activitiesLibrary"

private const val NOTIFICATION_SETTINGS = "/notifications"

private const val PAY_WALL = "/paymentWall"

class DeepLinkMemoryStorage {
    private var mutableDeepLink: DeepLink? = null

    /**
     * A null path, or one matching no known segment, stores null and discards any earlier link.
     */
    fun setDeepLink(deepLinkPath: String?) {
        mutableDeepLink = deepLinkPath?.let {
            val path = deepLinkPath
            // The first matching substring wins, so the order matters: "/me/notifications" yields
            // Me() without the settings flag because ME_PATH is checked before
            // NOTIFICATION_SETTINGS.
            when {
                path.contains(CURRENT_ACTIVITY_PATH) -> DeepLink.CurrentActivity()
                path.contains(MY_DAY_PATH) -> DeepLink.MyDay()
                path.contains(ME_PATH) -> DeepLink.Me()
                path.contains(NOTES_PATH) -> DeepLink.MyDay(openNotes = true)
                path.contains(NEW_NOTE_PATH) -> DeepLink.MyDay(openNewNote = true, openNotes = true)
                path.contains(NEW_ACTIVITY) -> DeepLink.MyDay(openNewActivity = true)
                // The id is the text after the final slash, so "/activitiesLibrary/42" gives
                // activityId "42"; a path ending in a slash gives an empty id.
                path.contains(ACTIVITY_LIBRARY) -> DeepLink.MyDay(
                    activityId = deepLinkPath.split("/").last().replace("/","") ,
                    openActivityLibrary = true
                )
                path.contains(NOTIFICATION_SETTINGS) -> DeepLink.Me(openNotificationSettings = true)
                path.contains(PAY_WALL) -> DeepLink.CurrentActivity(showPaywall = true)
                else -> null
            }
        }
    }

    val deepLink: DeepLink?
        get() = mutableDeepLink

    /**
     * After this call, deepLink returns null until setDeepLink stores a new link.
     */
    fun consumeDeeplink() {
        mutableDeepLink = null
    }
}
