/*
 * Turns activity repository results into plain values for notification code. It can list a day's
 * activities, pick the activity to show now, fetch one activity by id, and start or end an
 * activity. Each method branches on Resource.Success versus Error. Read failures become an empty
 * list or null, while start and end failures are posted to the inherited exception field. Only a
 * successful lookup for today's date also pushes the list to the data layer helper.
 */
package com.garrebex.core.viewmodel

import android.content.Context

import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.database.TiimoEventState
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.PreferenceWrapper
import com.garrebex.core.util.Resource
import com.garrebex.core.util.datalayer.DataLayerHelper
import com.garrebex.core.webapi.dto.ActivityAction
import com.garrebex.core.webapi.dto.ActivityType

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

class ActivityNotificationViewModel(
    private val activityRepo: ActivityRepository,
    private val preferenceWrapper: PreferenceWrapper,
    private val dataLayerHelper: DataLayerHelper
) : TiimoViewModel() {
    suspend fun getActivitiesForDay(
        ctx: Context,
        date: LocalDate,
        allowServerCall: Boolean = false
    ): List<TiimoActivity> {
        val activities = activityRepo.getActivitiesForDay(ctx, date, allowServerCall)
        return when (activities) {
            is Resource.Success -> {
                // Sends the full unfiltered list before filtering, so the data layer receives
                // every activity of the day, not just the ones returned.
                if (date == LocalDate.now()) dataLayerHelper.sendTodayActivitiesToDataLayer(activities.data)
                // Keeps scheduled activities, plus any activity in the Started state whatever its
                // scheduling type.
                activities.data.filter { it.tiimoEventSchedulingType == ActivityType.Scheduled || it.state == TiimoEventState.Started }
            }
            is Error -> {
                // A failed lookup is not posted to exception here; callers only see an empty list.
                emptyList();
            }
        }
    }

    suspend fun startActivity(activity: TiimoActivity) {
        // The action is stamped with the current time, and success needs no further work.
        when (val result = activityRepo.doActivityAction(activity, ActivityAction.Started, ZonedDateTime.now())) {
            is Error -> exception.postValue(result.exception)
            is Resource.Success -> Unit
        }
    }

    suspend fun endActivity(activity: TiimoActivity) {
        when (val result = activityRepo.doActivityAction(activity, ActivityAction.Ended, ZonedDateTime.now())) {
            is Error -> exception.postValue(result.exception)
            is Resource.Success -> Unit
        }
    }

    suspend fun getCurrentOrNextActivity(ctx: Context): TiimoActivity? {
        val currentActivityId = preferenceWrapper.selectedActivityId

        val activities = activityRepo.getCurrentAndPendingActivities(ctx, false)
        return when (activities) {
            is Resource.Success -> {
                // Priority: first the activity matching the stored selected id that is not Done,
                // then the earliest-starting Started one, then a scheduled one.
                val currentActivity = activities.data.firstOrNull {
                    it.instanceId == currentActivityId && it.state != TiimoEventState.Done
                }
                if (currentActivity != null) return currentActivity

                val startedActivity = activities.data.filter { it.state == TiimoEventState.Started }
                    .minByOrNull { it.startTime }
                if (startedActivity != null) return startedActivity

                // until is negative for past starts, so a scheduled activity that began 60 s ago
                // (-60) beats one starting in 30 s (30); an empty list gives null.
                return activities.data.filter { it.tiimoEventSchedulingType == ActivityType.Scheduled }
                    .minByOrNull { ZonedDateTime.now().until(it.startTime, ChronoUnit.SECONDS) }
            }
            is Error -> null
        }
    }

    suspend fun getActivity(instanceId: String): TiimoActivity? {
        return when (val activity = activityRepo.getTiimoActivity(instanceId)) {
            is Resource.Success -> activity.data
            is Error -> null
        }
    }
}
