/*
 * Finds the user's current activity for a widget and lets the widget check or uncheck items on
 * that activity's checklist. currentActivity drives everything: on a cache miss it fetches current
 * and pending activities, refreshes the shared empty-state texts and picks the activity using the
 * stored selected id. Cache and texts live in the companion, so every instance shares them.
 * Repository errors are posted to exception and replaced by fallbacks.
 */
package com.garrebex.core.viewmodel

import android.app.Application
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.repositories.ProfileRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.PreferenceWrapper
import com.garrebex.core.util.Resource.Success
import com.garrebex.core.util.ThemeProvider
import com.garrebex.core.util.extensions.getEmptyStateMessage
import com.garrebex.core.util.extensions.getEmptyStateTitle
import com.garrebex.core.util.findCurrentActivity
import jk.g_2
import jk.h_2

class WidgetViewModel(
    private val activityRepo: ActivityRepository,
    private val profileRepo: ProfileRepository,
    private val preferenceWrapper: PreferenceWrapper,
    private val themeProvider: ThemeProvider,
    application: Application
) : TiimoAndroidViewModel(application) {
    /**
     * Falls back to an empty string on error, or on success with no profile or name.
     */
    private suspend fun currentProfileName() =
        when (val profileResp = profileRepo.getSelectedProfile()) {
            is Error -> {
                exception.postValue(profileResp.exception)
                ""
            }
            is Success -> profileResp.data?.name ?: ""
        }

    /**
     * Runs only after a successful fetch, so the shared title and message match the latest list.
     */
    private suspend fun populateEmptyStateValues(activitiesOnDay: List<TiimoActivity>) {
        val profileName = currentProfileName()
        emptyStateTitle =
            getEmptyStateTitle(activitiesOnDay, getApplication(), profileName)
        emptyStateMessage =
            getEmptyStateMessage(activitiesOnDay, getApplication())
    }

    /**
     * Checklist lookup may fetch from the repository on a cache miss, and an unknown id does
     * nothing. The flag is set on the cached item before it is persisted.
     */
    suspend fun checkItem(id: String) {
        currentActivityChecklist()
            .find { it.id == id }
            ?.let {
                it.isChecked = true
                activityRepo.checkItem(it)
            }
    }

    suspend fun currentActivity(): TiimoActivity? {
        // Reuse the cached activity while its end time has not been passed
        if (activityCache != null &&
            !h_2.Q().p(
                activityCache?.endTime ?: h_2.Q().O(1)
            )) return activityCache

        // The result replaces the cache even when null, so a failed or empty lookup makes the next
        // call fetch again.
        val crr = when (val activityListResp =
            activityRepo.getCurrentAndPendingActivities(getApplication(), false)) {
            is Error -> {
                exception.postValue(activityListResp.exception)
                null
            }
            is Success -> {
                val selectedActivityId = preferenceWrapper.selectedActivityId
                populateEmptyStateValues(activityListResp.data)
                findCurrentActivity(activityListResp.data, selectedActivityId)
            }
        }
        activityCache = crr
        return activityCache
    }

    suspend fun currentActivityChecklist() =
        currentActivity()?.checklistItems ?: listOf()

    fun getProgressColor() = themeProvider.primaryColor

    suspend fun hasActivitiesToday() =
        when (val activitiesResp = activityRepo.hasActivitiesOnDay(
            g_2.U()
        )) {
            is Error -> {
                exception.postValue(activitiesResp.exception)
                false
            }
            is Success -> activitiesResp.data
        }

    fun invalidateCache() {
        activityCache = null
    }

    /**
     * Same lookup as checkItem, but the flag is cleared after the repository call.
     */
    suspend fun unCheckItem(id: String) {
        currentActivityChecklist()
            .find { it.id == id }
            ?.let {
                activityRepo.uncheckItem(it)
                it.isChecked = false
            }
    }

    companion object {
        /**
         * Cleared by both invalidateCache and invalidate.
         */
        var activityCache: TiimoActivity? = null
        var emptyStateMessage = ""
        var emptyStateTitle = ""

        fun invalidate() {
            activityCache = null
        }
    }
}
