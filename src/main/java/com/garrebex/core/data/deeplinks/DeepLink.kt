/*
 * Describes where an incoming link should take the app: the current activity screen, My Day with
 * optional panels or an activity id, or Me.
 */
package com.garrebex.core.data.deeplinks

sealed class DeepLink {

    data class CurrentActivity(val showPaywall: Boolean = false) : DeepLink()
    data class MyDay(
        val openNotes: Boolean = false,
        val openNewNote: Boolean = false,
        val openNewActivity: Boolean = false,
        val openActivityLibrary: Boolean = false,
        val activityId: String? = null,
    ) : DeepLink()

    data class Me(
        val openNotificationSettings: Boolean = false
    ) : DeepLink()
}
