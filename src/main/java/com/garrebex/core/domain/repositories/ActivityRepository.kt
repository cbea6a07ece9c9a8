/*
 * Declares the operations for reading, changing and deleting TiimoActivity items, routines and
 * checklist items. Every member except refreshToday, getRemainingStartAnytimeActivitiesForToday
 * and the two AsFlow methods wraps its outcome in a Resource. Every member except
 * deletePremadeRoutine is a suspend function, so it must be called from a coroutine. The AsFlow
 * variants return a Flow of activity lists instead of a single list.
 */
package com.garrebex.core.domain.repositories

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.ActivityAction
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityUpdateDto
import com.garrebex.core.data.webapi.dto.DeletionType
import com.garrebex.core.data.webapi.dto.InsertRoutineDto
import com.garrebex.core.data.webapi.dto.RoutineInfoDto
import com.garrebex.core.util.Resource
import kotlinx.coroutines.flow.Flow

interface ActivityRepository {
    suspend fun refreshToday()
    suspend fun getRemainingStartAnytimeActivitiesForToday() : List<TiimoActivity>
    suspend fun getRemainingStartAnytimeActivitiesForTodayAsFlow(): Flow<List<TiimoActivity>>
    /**
     * allowServerCall defaults to true. getActivitiesForDay takes the same flag with no default,
     * so its callers must always pass it.
     */
    suspend fun getCurrentActivity(allowServerCall: Boolean = true): Resource<TiimoActivity?>
    suspend fun getCurrentAndPendingActivities(allowServerCall: Boolean = true): Resource<List<TiimoActivity>>
    suspend fun getCurrentAndPendingActivityAsFlow(): Flow<List<TiimoActivity>>
    /**
     * time may be null and withServerCall defaults to true, so the simplest call passes only the
     * activity and the action.
     */
    suspend fun doActivityAction(tiimoActivity: TiimoActivity, action: ActivityAction, time: LocalDateTime? = null, withServerCall: Boolean = true): Resource<TiimoActivity?>
    /**
     * forDay is optional, as is updateActivity's forDate.
     */
    suspend fun deleteActivity(activity: TiimoActivity, deletionType: DeletionType, forDay: LocalDate? = null): Resource<Unit?>
    suspend fun clearActivities(): Resource<Unit?>
    /**
     * The flag has no default here, unlike getCurrentActivity and getCurrentAndPendingActivities.
     */
    suspend fun getActivitiesForDay(date: LocalDate, allowServerCall: Boolean): Resource<List<TiimoActivity>>
    suspend fun getActivity(instanceId: String): Resource<TiimoActivity?>
    suspend fun getTiimoActivity(instanceId: String): Resource<TiimoActivity?>
    suspend fun createRoutine(title: String, activityIds: List<String>): Resource<Unit?>
    suspend fun getRoutines(): Resource<List<RoutineInfoDto>?>
    suspend fun getPremadeRoutines(): Resource<List<RoutineInfoDto>?>
    suspend fun deleteRoutine(routineInfoDto: RoutineInfoDto): Resource<Unit?>
    /**
     * forDate is nullable but has no default, so callers must pass null explicitly when they have
     * no date.
     */
    suspend fun updateActivity(activityId: String, activityUpdateDto: ActivityUpdateDto, forDate: LocalDate?): Resource<TiimoActivity?>
    suspend fun checkItem(item: ChecklistItem): Resource<Unit?>
    suspend fun uncheckItem(item: ChecklistItem): Resource<Unit?>
    suspend fun hasActivitiesOnDay(now: LocalDate): Resource<Boolean>
    suspend fun insertActivities(activityList: List<TiimoActivity>): Resource<Unit>
    suspend fun createActivity(activityCreateDto: ActivityForCreationDto): Resource<TiimoActivity?>
    suspend fun createIntroRoutine(): Resource<Unit?>
    suspend fun insertRoutine(insertRoutineDto: InsertRoutineDto, isPremade: Boolean): Resource<Unit?>
    suspend fun emptyData(): Resource<Unit?>
    suspend fun reorderActivity(activity: TiimoActivity, newSortPriority: Int): Resource<TiimoActivity?>
    /**
     * allInstances defaults to true, so a caller that wants a different scope must pass false.
     */
    suspend fun unlinkAndCreateActivity(activity: TiimoActivity, creationDto: ActivityForCreationDto, allInstances: Boolean = true): Resource<TiimoActivity?>

    /**
     * This is the only member that is not a suspend function, so it can be called outside a
     * coroutine.
     */
    fun deletePremadeRoutine(routineToDelete: RoutineInfoDto): Resource<Unit?>
}
