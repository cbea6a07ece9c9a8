/*
 * Typed accessors over the app's default SharedPreferences. Each property or method maps to one
 * string key from the companion object and converts between Kotlin types and stored values: Gson
 * JSON for the activity and int lists, and string sets for id collections. Nearly every write uses
 * commit, so it runs synchronously on the calling thread. The wrapper also registers itself as a
 * change listener on the same preferences. It forwards each changed key to the
 * PreferenceChangeListener objects added through registerListener, so callers register, and later
 * unregister, to observe changes.
 */
package com.garrebex.core.domain

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrebex.core.R
import com.garrebex.core.data.webapi.dto.ActivityDto
import com.garrebex.core.domain.PreferenceWrapper.Companion.Notification.DONT_SHOW_START_fOR
import com.garrebex.core.domain.PreferenceWrapper.Companion.Notification.MOTIVATIONAL_NOTIFICATIONS_ENABLED
import com.garrebex.core.domain.PreferenceWrapper.Companion.Notification.PENDING_MINUTES
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

@Suppress("UnknownNullness")
class PreferenceWrapper(context: Context) : SharedPreferences.OnSharedPreferenceChangeListener {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    private val defaultNotesFeatureTitle = context.getString(R.string.Notes)
    /**
     * Observers notified by onSharedPreferenceChanged. Because this is a set, adding the same
     * listener twice still gives one callback per change.
     */
    private val listeners = mutableSetOf<PreferenceChangeListener>()

    init {
        // Registers this instance on the default preferences, so any key written to that file
        // reaches onSharedPreferenceChanged, including keys stored by other classes such as
        // ThemeProvider's color.
        PreferenceManager.getDefaultSharedPreferences(context)
            .registerOnSharedPreferenceChangeListener(this)
    }

    private var cachedSelectedId: String? = null

    // region User

    var email: String
        get() {
            return prefs.getString(EMAIL, "") ?: ""
        }
        set(value) {
            // commit = true writes synchronously and blocks until the value is persisted. Its
            // boolean result is ignored here and in the other setters.
            prefs.edit(commit = true) { putString(EMAIL, value) }
        }

    var firstDayOfWeek: Int
        get() {
            // The default comes from the current locale and uses ThreeTen's ISO numbering, 1 for
            // Monday through 7 for Sunday. For a locale whose week starts on Sunday, the default
            // is 7.
            return prefs.getInt(
                FIRST_DAY_OF_WEEK,
                WeekFields.of(Locale.getDefault()).firstDayOfWeek.value
            )
        }
        set(value) {
            prefs.edit(commit = true) { putInt(FIRST_DAY_OF_WEEK, value) }
        }

    // endregion

    var canPlan: Boolean
        get() = prefs.getBoolean(CAN_PLAN, true)
        set(value) {
            prefs.edit(commit = true) { putBoolean(CAN_PLAN, value) }
        }

    /**
     * The fallback is the Notes string resource, resolved once at construction, so a later locale
     * change does not alter it until a new wrapper is built.
     */
    var notesFeatureTitle: String
        get() = prefs.getString(NOTES_FEATURE_TITLE, defaultNotesFeatureTitle) ?: defaultNotesFeatureTitle
        set(value) {
            prefs.edit(commit = true) { putString(NOTES_FEATURE_TITLE, value) }
        }

    fun clearPremadeActivities() {
        prefs.edit(commit = true) {
            // Removing the key makes getPremadeActivities return null afterwards.
            remove(SIGNUP_FLOW_PREMADE_ACTIVITIES_JSON)
        }
    }

    fun getPremadeActivities(): List<ActivityDto>? {
        val jsonString = premadeActivitiesAsJson ?: return null
        // The anonymous TypeToken keeps the List<ActivityDto> element type for Gson, which generic
        // erasure would otherwise lose.
        return Gson().fromJson(jsonString, object : TypeToken<List<ActivityDto>>() {}.type)
    }

    fun setPremadeActivities(premadeActivities: List<ActivityDto>) {
        premadeActivitiesAsJson = Gson().toJson(premadeActivities)
    }

    /**
     * Stored as a string set, so order and duplicates are lost: writing [a, a, b] reads back as
     * two entries in no fixed order. Writing null removes the key, and the getter then returns
     * null.
     */
    var userNeedsAnswers: List<String>?
        get() = prefs.getStringSet(USER_NEEDS_ANSWERS, null)?.toList()
        set(value) {
            prefs.edit(commit = true) { putStringSet(USER_NEEDS_ANSWERS, value?.toSet()) }
        }

    fun clearShouldNotShowStartNotification() {
        prefs.edit(commit = true) {
            // Writes an empty set instead of removing the key. Either way,
            // shouldNotShowStartNotificationForActivity then returns false for every id.
            putStringSet(DONT_SHOW_START_fOR, setOf())
        }
    }

    private var premadeActivitiesAsJson: String?
        get() = prefs.getString(SIGNUP_FLOW_PREMADE_ACTIVITIES_JSON, null)
        set(value) {
            prefs.edit(commit = true) {
                putString(SIGNUP_FLOW_PREMADE_ACTIVITIES_JSON, value)
            }
        }

    var deletedTiimoRoutines: Set<String>
        get() = prefs.getStringSet(DELETED_TIIMO_ROUTINES, setOf()) ?: setOf()
        set(value) = prefs.edit(commit = true) { putStringSet(DELETED_TIIMO_ROUTINES, value) }

    fun setShouldNotShowStartNotificationForActivity(activityInstanceId: String) {
        prefs.edit(commit = true) {
            // set + activityInstanceId builds a new set and leaves the instance returned by
            // getStringSet untouched. An id that is already present leaves the stored contents
            // unchanged.
            val set = prefs.getStringSet(DONT_SHOW_START_fOR, setOf()) ?: setOf()
            putStringSet(DONT_SHOW_START_fOR, set + activityInstanceId)
        }
    }

    /**
     * A missing key reads as an empty set, which gives false.
     */
    fun shouldNotShowStartNotificationForActivity(activityInstanceId: String): Boolean {
        return prefs.getStringSet(DONT_SHOW_START_fOR, setOf())
            ?.contains(activityInstanceId) == true
    }

    var isEligibleForTrial: Boolean
        get() = prefs.getBoolean(IS_ELIGIBLE_FOR_TRIAL, true)
        set(value) {
            prefs.edit(commit = true) { putBoolean(IS_ELIGIBLE_FOR_TRIAL, false) }
        }

    var deletedTiimoActivities: Set<String>
        get() = prefs.getStringSet(DELETED_TIIMO_ACTIVITIES, setOf()) ?: setOf()
        set(value) = prefs.edit(commit = true) { putStringSet(DELETED_TIIMO_ACTIVITIES, value) }

    // region - ServiceActivation

    var widgetIds: List<Int>
        get() = getIntList(SEEN_WIDGET_IDS)
        set(value) {
            // Stored as a JSON string rather than a string set, so the list keeps its order and
            // any duplicates.
            setIntList(SEEN_WIDGET_IDS, value)
        }

    // endregion

    // region - notifications

    var areMotivationalNotificationsEnabled: Boolean
        get() = prefs.getBoolean(
            PreferenceWrapper.Companion.Notification.MOTIVATIONAL_NOTIFICATIONS_ENABLED,
            true
        )
        set(value) {
            prefs.edit(commit = true) { putBoolean(MOTIVATIONAL_NOTIFICATIONS_ENABLED, value) }
        }

    var minutesBeforePending: Int
        get() = prefs.getInt(PENDING_MINUTES, 10)
        set(value) {
            // Reads fall back to 10 minutes when nothing has been stored.
            prefs.edit(commit = true) { putInt(PENDING_MINUTES, value) }
        }

    // endregion

    // region private extensions

    private fun getIntList(key: String): List<Int> {
        // A missing key yields the JSON "[]", so callers get an empty list rather than null.
        val gson = Gson()
        val json = prefs.getString(key, "[]") ?: "[]"
        return gson.fromJson(json, object : TypeToken<List<Int>>() {}.type)
    }

    private fun setIntList(key: String, list: List<Int>) {
        val gson = Gson()
        prefs.edit(commit = true) { putString(key, gson.toJson(list)) }
    }

    /**
     * Implemented by observers added through registerListener. It receives the key of each changed
     * preference.
     */
    interface PreferenceChangeListener {
        fun onPreferenceChange(key: String)
    }

    // endregion
    // region launch fields

    var hasCreatedFirstTask: Boolean
        get() = prefs.getBoolean(HAS_CREATED_FIRST_TASK, true)
        set(value) {
            // Reads default to true when the key is unset, unlike hasCreatedWeeklyPlan and
            // hasClickedSubNotification, which default to false.
            prefs.edit(commit = true) { putBoolean(HAS_CREATED_FIRST_TASK, value) }
        }

    var hasCreatedWeeklyPlan: Boolean
        get() = prefs.getBoolean(HAS_CREATED_WEEKLY_PLAN, false)
        set(value) {
            prefs.edit(commit = true) { putBoolean(HAS_CREATED_WEEKLY_PLAN, value) }
        }

    var hasClickedSubNotification: Boolean
        get() = prefs.getBoolean(HAS_CLICKED_SUB_NOTIFICATION, false)
        set(value) {
            prefs.edit(commit = true) { putBoolean(HAS_CLICKED_SUB_NOTIFICATION, value) }
        }

    var emailChangedTo: String?
        get() = prefs.getString(EMAIL_CHANGED_TO, null)
        set(value) {
            // A plain edit applies asynchronously, unlike the commit = true writes elsewhere. A
            // read right after this setter sees the new value in memory, but the disk write may
            // lag.
            prefs.edit { putString(EMAIL_CHANGED_TO, value) }
        }
    // endregion

    fun registerListener(preferenceChangeListener: PreferenceChangeListener) {
        // Listeners are held strongly in the set until unregisterListener removes them.
        listeners.add(preferenceChangeListener)
    }

    fun unregisterListener(preferenceChangeListener: PreferenceChangeListener) {
        listeners.remove(preferenceChangeListener)
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        // Each registered listener receives the key, and a null key is not forwarded. Registering
        // or unregistering from inside a callback changes the set while it is being iterated,
        // which throws ConcurrentModificationException.
        listeners.forEach {
            if (key != null) {
                it.onPreferenceChange(key)
            }
        }
    }

    /**
     * Each key string is the stored identity of its value. Renaming a constant is harmless, but
     * changing its string leaves data saved under the old key unreachable.
     */
    companion object {

        // region - substitute storage
        const val IS_ELIGIBLE_FOR_TRIAL = "IS_ELIGIBLE_FOR_TRIAL"
        const val SEEN_WIDGET_IDS = "SEEN_WIDGET_IDS"
        const val CAN_PLAN = "CAN_PLAN"
        const val NOTES_SETUP = "NOTES_SETUP"

        // region launch preference fields
        const val HAS_CREATED_FIRST_TASK = "HAS_CREATED_FIRST_TASK"
        const val HAS_CREATED_WEEKLY_PLAN = "HAS_CREATED_WEEKLY_PLAN"
        const val HAS_CLICKED_SUB_NOTIFICATION = "HAS_CLICKED_SUB_NOTIFICATION"
        const val EMAIL_CHANGED_TO = "EMAIL_CHANGED_TO"
        const val SIGNUP_FLOW_PREMADE_ACTIVITIES_JSON = "SIGNUP_FLOW_PREMADE_ACTIVITIES_JSON"

        // endregion
        // region User
        const val FIRST_DAY_OF_WEEK = "FIRST_DAY_OF_WEEK"
        const val EMAIL = "email"
        const val NOTES_FEATURE_TITLE = "NOTES_FEATURE_TITLE"

        // endregion
        const val USER_NEEDS_ANSWERS = "USER_NEEDS_ANSWERS"
        /**
         * The stored string differs from the constant's name. Keep it as it is so existing data is
         * still found.
         */
        const val DELETED_TIIMO_ACTIVITIES = "DELETE_TIIMO_ACTIVITIES"
        const val DELETED_TIIMO_ROUTINES = "DELETED_TIIMO_ROUTINES"

        object Notification {

            const val DONT_SHOW_START_fOR = "DONT_SHOW_START_fOR"

            // region - notifications
            const val MOTIVATIONAL_NOTIFICATIONS_ENABLED = "motivationalNotification"
            const val PENDING_MINUTES = "notificationBeforeTime"
            const val ONGOING_ENABLED = "ongoingNotification"

            // endregion
        }
    }
}
