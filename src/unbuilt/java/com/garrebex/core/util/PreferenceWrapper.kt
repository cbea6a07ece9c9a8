/*
 * Wraps the default SharedPreferences in typed properties, each read with a fixed default and
 * written with a synchronous commit, so the value is on disk when the setter returns. The selected
 * activity id is also cached in memory: setSelectedActivity fills the cache, and
 * selectedActivityId prefers the cache over the stored value.
 */
package com.garrebex.core.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.core.content.edit

import com.garrebex.core.R
import com.garrebex.core.database.TiimoActivity

import java.util.Locale

import org.threeten.bp.temporal.o_2

import rk.a_2

class PreferenceWrapper(context: Context) {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Resolved once at construction, so a later locale change does not alter the fallback title.
     */
    private val defaultNotesFeatureTitle = context.getString(R.string.Notes)

    /**
     * Once set, this cache wins over the stored value for the life of the instance and is never
     * cleared.
     */
    private var cachedSelectedId: String? = null


    var hasSetupNotes: Boolean
        get() = prefs.getBoolean(NOTES_SETUP, false)
        set(newValue) {
            val edit = prefs.edit()
            edit.putBoolean(NOTES_SETUP, newValue)
            edit.commit()
        }

    var notesFeatureTitle: String
        get() = prefs.getString(NOTES_FEATURE_TITLE, defaultNotesFeatureTitle) ?: defaultNotesFeatureTitle
        set(newValue) {
            val edit = prefs.edit()
            edit.putString(NOTES_FEATURE_TITLE, newValue)
            edit.commit()
        }

    var email: String
        get() = prefs.getString(EMAIL, "") ?: ""
        set(newValue) {
            val edit = prefs.edit()
            edit.putString(EMAIL, newValue)
            edit.commit()
        }

    var canPlan: Boolean
        get() = prefs.getBoolean(CAN_PLAN, true)
        set(newValue) {
            val edit = prefs.edit()
            edit.putBoolean(CAN_PLAN, newValue)
            edit.commit()
        }

    /**
     * With nothing stored, the default is recomputed from Locale.getDefault() on every read, so it
     * follows the device locale until a value is written.
     */
    var firstDayOfWeek: Int
        get() = prefs.getInt(FIRST_DAY_OF_WEEK, o_2.e(Locale.getDefault()).c().value)
        set(newValue) {
            val edit = prefs.edit()
            edit.putInt(FIRST_DAY_OF_WEEK, newValue)
            edit.commit()
        }

    /**
     * The returned set belongs to SharedPreferences and must not be modified; assign a new set to
     * change the stored value.
     */
    var deletedTiimoRoutines: Set<String>
        set(newValues) = prefs.edit(commit = true) {
            putStringSet(DELETED_TIIMO_ROUTINES, newValues)
        }
        get() = prefs.getStringSet(DELETED_TIIMO_ROUTINES, setOf()) ?: setOf()

    var deletedTiimoActivities: Set<String>
        set(newValues) = prefs.edit(commit = true) {
            putStringSet(DELETED_TIIMO_ACTIVITIES, newValues)
        }
        get() = prefs.getStringSet(DELETED_TIIMO_ACTIVITIES, setOf()) ?: setOf()

    /**
     * If getString throws, for instance with a ClassCastException when a non-string sits under the
     * key, the error goes to a_2.c. getString only runs when the cache is null, so this fallback
     * then returns null.
     */
    val selectedActivityId: String?
        get() = try {
            cachedSelectedId ?: prefs.getString(SELECTED_ACTIVITY, null)
        } catch (e: Exception) {
            a_2.c(e)
            cachedSelectedId
        }

    fun setSelectedActivity(activity: TiimoActivity) {
        try {
            val edit = prefs.edit()
            edit.putString(SELECTED_ACTIVITY, activity.instanceId)
            edit.commit()
            // Cached only after commit returns without throwing, so a false result from commit
            // still updates the cache.
            cachedSelectedId = activity.instanceId
        } catch (e: Exception) {
            a_2.c(e)
        }
    }

    var isMotivationalNotificationEnabled: Boolean
        get() = prefs.getBoolean(Companion.Notification.MOTIVATIONAL_NOTIFICATIONS_ENABLED, true)
        set(enabled) {
            val edit = prefs.edit()
            edit.putBoolean(Companion.Notification.MOTIVATIONAL_NOTIFICATIONS_ENABLED, enabled)
            edit.commit()
        }

    /**
     * The stored key is the string value, not the constant name: DELETED_TIIMO_ACTIVITIES maps to
     * DELETE_TIIMO_ACTIVITIES and EMAIL to lowercase email, so changing a value orphans data
     * already saved.
     */
    private companion object {
        @Deprecated(message = "Use TiimoPreferences instead")
        const val DELETED_TIIMO_ROUTINES = "DELETED_TIIMO_ROUTINES"
        @Deprecated(message = "Not used anymore")
        const val DELETED_TIIMO_ACTIVITIES = "DELETE_TIIMO_ACTIVITIES"
        @Deprecated(message = "Use TiimoPreferences instead")
        const val SELECTED_ACTIVITY = "SELECTED_ACTIVITY"
        @Deprecated(message = "Use TiimoPreferences instead")
        const val NOTES_SETUP = "NOTES_SETUP"
        @Deprecated(message = "Use TiimoPreferences instead")
        const val NOTES_FEATURE_TITLE = "NOTES_FEATURE_TITLE"
        @Deprecated(message = "Use TiimoUserPreferencesDomain instead")
        const val CAN_PLAN = "CAN_PLAN"
        @Deprecated(message = "Use AccountDomain instead")
        const val EMAIL = "email"
        @Deprecated(message = "Use TiimoUserPreferencesDomain instead")
        const val FIRST_DAY_OF_WEEK = "FIRST_DAY_OF_WEEK"

        object Notification {
            const val MOTIVATIONAL_NOTIFICATIONS_ENABLED = "motivationalNotification"
        }
    }
}
