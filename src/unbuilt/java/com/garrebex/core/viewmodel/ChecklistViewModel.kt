/*
 * Checks or unchecks a checklist item through the repository. Only when the repository reports
 * success does it send the matching message through the data layer helper. A failure is posted to
 * the inherited exception field and no message is sent.
 */
package com.garrebex.core.viewmodel

import com.garrebex.core.database.ChecklistItem
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.datalayer.DataLayerHelper

class ChecklistViewModel(
    private val activityRepository: ActivityRepository,
    private val dataLayerHelper: DataLayerHelper
) : TiimoViewModel() {
    suspend fun checkItem(item: ChecklistItem) {
        when (val result = activityRepository.checkItem(item)) {
            is Error -> {
                exception.postValue(result.exception)
            }
            is Resource.Success -> {
                // Sent only after the stored change succeeded, so the receiving side never learns
                // of a check that was not saved.
                dataLayerHelper.sendCheckChecklistItemMessage(item)
            }
        }
    }

    suspend fun unCheckItem(item: ChecklistItem) {
        when (val result = activityRepository.uncheckItem(item)) {
            is Error -> {
                exception.postValue(result.exception)
            }
            is Resource.Success -> {
                dataLayerHelper.sendUnCheckChecklistItemMessage(item)
            }
        }
    }
}
