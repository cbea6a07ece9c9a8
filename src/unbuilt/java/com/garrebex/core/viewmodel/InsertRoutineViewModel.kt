/*
 * Builds a routine DTO from an optional activity id and start time, inserts it through the
 * repository and posts any Error to exception, returning nothing either way.
 */
package com.garrebex.core.viewmodel

import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.util.Error
import com.garrebex.core.webapi.dto.InsertRoutineDto
import jk.h

class InsertRoutineViewModel(private val activityRepository: ActivityRepository) : TiimoViewModel() {

    /**
     * Both nullable values pass into the DTO unchanged.
     */
    suspend fun createRoutine(id: String?, time: h?, isPremade: Boolean) {
        val routine = InsertRoutineDto(
            activityId = id,
            startTime = time
        )

        val result = activityRepository.insertRoutine(routine, isPremade)
        if (result is Error) {
            exception.postValue(result.exception)
        }
    }
}
