package com.garrebex.core.repositories

import android.content.Context

import com.garrebex.core.database.ChecklistItem
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.database.TiimoEvent
import com.garrebex.core.util.Resource
import com.garrebex.core.webapi.dto.ActivityAction
import com.garrebex.core.webapi.dto.ActivityForCreationDto
import com.garrebex.core.webapi.dto.ActivityUpdateDto
import com.garrebex.core.webapi.dto.DeletionType
import com.garrebex.core.webapi.dto.InsertRoutineDto
import com.garrebex.core.webapi.dto.RoutineInfoDto

import jk.g_2
import jk.h_2

import ug.z_2

/**
 * Every member except refreshToday wraps its result in Resource; refreshToday returns z_2
 * unwrapped.
 */
interface ActivityRepository{
    /** Get activities for given day. */
    suspend fun getActivitiesForDay(context: Context, date: g_2, allowServerCall: Boolean): Resource<List<TiimoActivity>>

    /**
     * Takes the same instanceId argument and result type as getActivity below.
     */
    suspend fun getTiimoActivity(instanceId: String): Resource<TiimoActivity>

    /** Add a list of activities. */
    suspend fun insertActivities(activityList: List<TiimoActivity>): Resource<z_2>

    /**
     * Takes the same instanceId argument and result type as getTiimoActivity above.
     */
    suspend fun getActivity(instanceId: String): Resource<TiimoActivity>

    /** Insert a routine with given info. */
    suspend fun insertRoutine(insertRoutineDto: InsertRoutineDto, isPremade: Boolean): Resource<z_2>

    /** Create a routine with given info. */
    suspend fun createRoutine(title: String, activityIds: List<String>): Resource<z_2>

    /**
     * Premade routines come from the separate getPremadeRoutines.
     */
    suspend fun getRoutines(): Resource<List<RoutineInfoDto>>

    /**
     * Takes the whole RoutineInfoDto, as returned by getRoutines, rather than an id.
     */
    suspend fun deleteRoutine(routineInfoDto: RoutineInfoDto): Resource<z_2>

    /** Check to see if any activities on given day. */
    suspend fun hasActivitiesOnDay(now: g_2): Resource<Boolean>

    /** Gets the current and pending activities. */
    suspend fun getCurrentAndPendingActivities(ctx: Context, allowServerCall: Boolean = true): Resource<List<TiimoActivity>>

    /** Gets the premade routines. */
    suspend fun getPremadeRoutines(): Resource<List<RoutineInfoDto>>

    /** Create the intro routine. */
    suspend fun createIntroRoutine(): Resource<z_2>

    /** Refresh today's activities. */
    suspend fun refreshToday(): z_2

    /** Remove stored activity data. */
    suspend fun emptyData(): Resource<z_2>

    /** Remove activities. */
    suspend fun clearActivities(): Resource<z_2>

    /** Delete activity and associated event(s). */
    suspend fun deleteActivity(activity: TiimoActivity, deletionType: DeletionType, forDay: g_2? = null): Resource<z_2>

    /** Unlink activity from routine and create it as a new activity. */
    suspend fun unlinkAndCreateActivity(activity: TiimoActivity, creationDto: ActivityForCreationDto, allInstances: Boolean = true): Resource<TiimoActivity>

    /** Check a checklist item. */
    suspend fun checkItem(item: ChecklistItem): Resource<z_2>

    /** Uncheck a checklist item. */
    suspend fun uncheckItem(item: ChecklistItem): Resource<z_2>

    /** Update the information in activity and associated event(s). */
    suspend fun updateActivity(activityId: String, activityUpdateDto: ActivityUpdateDto, forDate: g_2): Resource<TiimoActivity>

    /** Create a new activity. */
    suspend fun createActivity(activityCreateDto: ActivityForCreationDto): Resource<TiimoActivity>

    /**
     * Unlike the other members this is not suspend, so it can be called outside a coroutine and
     * returns its Resource directly.
     */
    fun deletePremadeRoutine(routineToDelete: RoutineInfoDto): Resource<z_2>

    /**
     * time defaults to h_2.Q(), evaluated anew on each call that omits it. withServerCall defaults
     * to true.
     */
    suspend fun doActivityAction(tiimoActivity: TiimoActivity, action: ActivityAction, time: h_2 = h_2.Q(), withServerCall: Boolean = true): Resource<TiimoEvent>
}
