/*
 * Connects a data-layer caller to the activity and profile repositories, the session manager and
 * the theme provider. The activity actions (start, pause, resume, reset, end) launch on
 * viewModelScope and return at once. Reads, inserts and logout are suspend functions that the
 * caller awaits. Repository results arrive as Error or Success, and most methods post an Error's
 * exception to the inherited exception holder instead of throwing it.
 */
package com.garrebex.core.viewmodel

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.garrebex.core.database.ChecklistItem
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.repositories.ProfileRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource.Success
import com.garrebex.core.util.ThemeProvider
import com.garrebex.core.util.datalayer.DataLayerHelper
import com.garrebex.core.util.datastore.profile.TiimoProfile
import com.garrebex.core.webapi.dto.ActivityAction
import com.garrebex.core.webapi.util.Credentials
import com.garrebex.core.webapi.util.SessionManager

import jk.g_2

import kotlinx.coroutines.launch

class DataLayerViewModel(
    private val activityRepository: ActivityRepository,
    private val profileRepository: ProfileRepository,
    private val sessionManager: SessionManager,
    private val themeProvider: ThemeProvider,
    private val dataLayerHelper: DataLayerHelper
) : TiimoViewModel() {
    /**
     * Turns an Error into null, so a caller can't tell a missing activity from a failed lookup.
     */
    private suspend fun getActivity(instanceId: String): TiimoActivity? {
        return when (val result = activityRepository.getActivity(instanceId)) {
            is Error -> null
            is Success -> result.data
        }
    }

    /**
     * Returns the repository result as it is, without posting any error to exception.
     */
    suspend fun checkItem(item: ChecklistItem) = activityRepository.checkItem(item)

    /**
     * Fire-and-forget: the caller gets no result, and a failure is seen only through exception.
     * The four other action methods follow the same pattern and differ only in the ActivityAction
     * they send.
     */
    fun endActivity(activity: TiimoActivity) {
        viewModelScope.launch {
            when (val e = activityRepository.doActivityAction(activity, ActivityAction.Ended)) {
                is Error -> exception.postValue(e.exception)
                is Success -> {}
            }
        }
    }

    /**
     * An error becomes an empty list and is posted to exception.
     */
    suspend fun getDaysActivities(ctx: Context) =
        when (val result = activityRepository.getActivitiesForDay(ctx, g_2.U(), false)) {
            is Error -> {
                // A caller that does not watch exception sees the same empty list as for a day
                // with no activities.
                exception.postValue(result.exception)
                listOf()
            }
            is Success -> result.data
        }

    /**
     * Replaces the whole stored set: the existing activities are cleared first, so if the insert
     * then fails, the old ones are already gone.
     */
    suspend fun insertActivities(activities: List<TiimoActivity>) {
        activityRepository.clearActivities().let {
            when (val result = activityRepository.insertActivities(activities)) {
                is Error -> exception.postValue(result.exception)
                is Success -> {}
            }
        }
    }

    /**
     * Adds one activity to the stored set without clearing it first, unlike insertActivities.
     */
    suspend fun insertActivity(activity: TiimoActivity) {
        when (val result = activityRepository.insertActivities(listOf(activity))) {
            is Error -> exception.postValue(result.exception)
            is Success -> {}
        }
    }

    /**
     * Local profile and activity data are cleared before the session logs out, in that order.
     */
    suspend fun logout() {
        profileRepository.clearDataBase()
        activityRepository.clearActivities()
        sessionManager.logout()
    }

    fun pauseActivity(activity: TiimoActivity) {
        viewModelScope.launch {
            when (val e = activityRepository.doActivityAction(activity, ActivityAction.Paused)) {
                is Error -> exception.postValue(e.exception)
                is Success -> {}
            }
        }
    }

    fun reset(activity: TiimoActivity) {
        viewModelScope.launch {
            when (val e = activityRepository.doActivityAction(activity, ActivityAction.Reset)) {
                is Error -> exception.postValue(e.exception)
                is Success -> {}
            }
        }
    }
    fun resume(activity: TiimoActivity) {
        viewModelScope.launch {
            when (val e = activityRepository.doActivityAction(activity, ActivityAction.Resumed)) {
                is Error -> exception.postValue(e.exception)
                is Success -> {}
            }
        }
    }

    /**
     * A null value does nothing and leaves the saved auth as it is.
     */
    fun saveTiimoCredentials(credentials: Credentials?) {
        credentials?.let {
            sessionManager.saveAuth(it)
        }
    }

    suspend fun setProfile(tiimoProfile: TiimoProfile) = profileRepository.setSelectedProfile(tiimoProfile)

    fun startActivity(activity: TiimoActivity) {
        viewModelScope.launch {
            when (val e = activityRepository.doActivityAction(activity, ActivityAction.Started)) {
                is Error -> exception.postValue(e.exception)
                is Success -> {}
            }
        }
    }

    suspend fun syncColorThemeDataLayer() {
        // Suspends until the helper returns a colour, then makes it the theme's primary colour.
        themeProvider.setPrimaryColor(dataLayerHelper.getColorFromDataLayer())
    }

    /**
     * Like checkItem, returns the repository result directly and posts nothing to exception.
     */
    suspend fun unCheckItem(item: ChecklistItem) = activityRepository.uncheckItem(item)
}
