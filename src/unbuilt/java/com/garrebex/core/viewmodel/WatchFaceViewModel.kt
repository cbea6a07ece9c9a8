/*
 * Picks the activity a watch face should show now by loading current and pending activities from
 * ActivityRepository and passing them to findCurrentActivity together with the selected activity
 * id kept in PreferenceWrapper.
 */
package com.garrebex.core.viewmodel

import android.content.Context

import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.PreferenceWrapper
import com.garrebex.core.util.Resource
import com.garrebex.core.util.findCurrentActivity

class WatchFaceViewModel(
    private val activityRepository: ActivityRepository,
    private val sharedPreferenceWrapper: PreferenceWrapper
) : TiimoViewModel() {
    suspend fun getCurrentActivity(ctx: Context): TiimoActivity? {
        val listResource = activityRepository.getCurrentAndPendingActivities(ctx)
        return when (listResource) {
            is Error -> {
                null
            }
            is Resource.Success -> findCurrentActivity(
                listResource.data,
                sharedPreferenceWrapper.selectedActivityId
            )
        }
    }
}
