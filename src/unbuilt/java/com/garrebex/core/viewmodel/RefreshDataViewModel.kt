/*
 * Clears activity data through the repository. An Error result has its exception posted to the
 * inherited exception holder, and any other result is ignored.
 */
package com.garrebex.core.viewmodel

import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.util.Error

class RefreshDataViewModel(
    private val activityRepository: ActivityRepository
) : TiimoViewModel() {

    suspend fun emptyData() =
        when (val response = activityRepository.emptyData()) {
            is Error -> exception.postValue(response.exception)
            else -> {}
        }
}
