/*
 * Room access to the timoactivity table, plus one clearing call that also empties the checklist
 * item and repetition tables. Most reads share a date test that treats rows with and without a
 * repetitionRuleServerId differently, then narrow by profile, type and whether times are set. The
 * @Transaction default methods run reads and REPLACE writes as one unit. Sync and checklist
 * methods find a row by instanceId, change it with copy and write it back; rows not found are
 * skipped.
 */
package com.garrebex.core.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import androidx.room.Update
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import com.garrebex.core.data.webapi.dto.ActivityAction
import com.garrebex.core.data.webapi.dto.ChecklistActionType
import kotlinx.coroutines.flow.Flow

@Dao
public interface TiimoActivityDao {

    /**
     * Shared date test: a row without repetitionRuleServerId matches when startDate is on or
     * before :date and endDate, divided by 10000 and read as Unix seconds in local time, is on or
     * after it; a repeating row matches when startDate equals :date or its start and end local
     * dates bracket it. Here rows also need this profile, no start or end time, checklistRemainder
     * of at least 1, isOneTimeSchedule 0, and a type other than Break, Appointment or Homework.
     */
    @Query("SELECT * FROM timoactivity " +
            "WHERE selectedProfileId=:profileId "+
            "AND activityType NOT IN ('Break', 'Appointment', 'Homework') " +
            "AND checklistRemainder >= 1 " +
            "AND isOneTimeSchedule = 0 " +
            "AND ((" +
                "(startDate <= :date AND date(endDate / 10000, 'unixepoch', 'localtime') >= :date AND repetitionRuleServerId IS NULL) OR " +
                "(startDate = :date AND repetitionRuleServerId IS NOT NULL) OR " +
                "(date(startDate / 10000, 'unixepoch', 'localtime') <= :date AND date(endDate / 10000, 'unixepoch', 'localtime') >= :date AND repetitionRuleServerId IS NOT NULL)) " +
                "AND startTime IS NULL AND endTime IS NULL" +
            ")")
    public fun getScheduledActivitiesForDate(profileId: String, date: LocalDate): List<TiimoActivity>

    /**
     * Same date test with no time condition, also leaving out Routine, Game, Generic and Music;
     * getPlayActivitiesForDay returns the first three.
     */
    @Query("SELECT * FROM timoactivity WHERE " +
            "((startDate <= :date AND date(endDate / 10000, 'unixepoch', 'localtime') >= :date AND repetitionRuleServerId IS NULL) OR " +
            "(startDate = :date AND repetitionRuleServerId IS NOT NULL) OR " +
            "(date(startDate / 10000, 'unixepoch', 'localtime') <= :date AND date(endDate / 10000, 'unixepoch', 'localtime') >= :date AND repetitionRuleServerId IS NOT NULL)) "+
            "AND selectedProfileId=:selectedProfileId " +
            "AND activityType NOT IN ('Break', 'Appointment', 'Homework', 'Routine', 'Game', 'Generic', 'Music')")
    public fun getActivitiesForDay(selectedProfileId: String, date: LocalDate): List<TiimoActivity>

    /**
     * Applies the non-repeating form of the date test to every row, whatever its
     * repetitionRuleServerId.
     */
    @Query("SELECT * FROM timoactivity WHERE selectedProfileId=:selectedProfileId AND activityType IN ('Routine', 'Game', 'Generic') AND startDate <= :date AND date(endDate / 10000, 'unixepoch', 'localtime') >= :date")
    public fun getPlayActivitiesForDay(selectedProfileId: String, date: LocalDate): List<TiimoActivity>

    /**
     * Excludes only Break and Appointment; as a Flow, Room reruns the query and emits a new list
     * whenever the table changes.
     */
    @Query("SELECT * FROM timoactivity WHERE " +
            "((startDate <= :date AND date(endDate / 10000, 'unixepoch', 'localtime') >= :date AND repetitionRuleServerId IS NULL) OR " +
            "(startDate = :date AND repetitionRuleServerId IS NOT NULL) OR " +
            "(date(startDate / 10000, 'unixepoch', 'localtime') <= :date AND date(endDate / 10000, 'unixepoch', 'localtime') >= :date AND repetitionRuleServerId IS NOT NULL)) "+
            "AND selectedProfileId=:selectedProfileId " +
            "AND activityType NOT IN ('Break', 'Appointment')")
    @RewriteQueriesToDropUnusedColumns
    public fun getActivitiesForDayAsFlow(selectedProfileId: String, date: LocalDate): Flow<List<TiimoActivity>>

    /**
     * Break rows whose startTime falls on :currentDate in local time, for every profile and with
     * no range test.
     */
    @Query("SELECT * FROM timoactivity " +
            "WHERE date(startTime / 10000, 'unixepoch', 'localtime') = :currentDate AND " +
            "activityType = 'Break'")
    public fun getCurrentAndUpcomingActivitiesAsFlow(currentDate: LocalDateTime): Flow<List<TiimoActivity>>

    /**
     * Union of the profile's rows passing the date test with no start or end time and its Break
     * rows started on :currentDate; UNION drops rows found by both branches.
     */
    @Query("SELECT * FROM timoactivity " +
            "WHERE " +
            "(((startDate <= :currentDate AND date(endDate / 10000, 'unixepoch', 'localtime') >= :currentDate AND repetitionRuleServerId IS NULL) OR " +
            "(startDate = :currentDate AND repetitionRuleServerId IS NOT NULL) OR " +
            "(date(startDate / 10000, 'unixepoch', 'localtime') <= :currentDate AND date(endDate / 10000, 'unixepoch', 'localtime') >= :currentDate AND repetitionRuleServerId IS NOT NULL)) " +
            "AND startTime IS NULL AND endTime IS NULL) AND selectedProfileId=:profileId " +
            "UNION " +
            "SELECT * FROM timoactivity " +
            "WHERE " +
            "date(startTime / 10000, 'unixepoch', 'localtime') = :currentDate AND " +
            "activityType = 'Break' AND selectedProfileId=:profileId")
    @RewriteQueriesToDropUnusedColumns
    public fun getCurrentAndUpcomingActivities(profileId: String, currentDate: LocalDateTime): List<TiimoActivity>

    /**
     * A row must overlap the span: start on or before :end and end on or after :start.
     * Repeating rows may instead start exactly on :start. Rows with a checklistId are excluded.
     */
    @Query("SELECT * FROM timoactivity WHERE " +
            "((startDate <= :end AND date(endDate / 10000, 'unixepoch', 'localtime') >= :start AND repetitionRuleServerId IS NULL) OR " +
            "(startDate = :start AND repetitionRuleServerId IS NOT NULL) OR " +
            "(date(startDate / 10000, 'unixepoch', 'localtime') <= :end AND date(endDate / 10000, 'unixepoch', 'localtime') >= :start AND repetitionRuleServerId IS NOT NULL)) "+
            "AND selectedProfileId=:selectedProfileId " +
            "AND checklistId IS NULL")
    /**
     * updateDateRange picks its deletion candidates here, so a range refresh never removes rows
     * with a checklistId.
     */
    public fun getActivitiesInTimeSpan(selectedProfileId: String, start: LocalDate, end: LocalDate): List<TiimoActivity>

    /**
     * Rows with this serverId that fail the date test for :forDate are not returned; null when
     * none match.
     */
    @Query("SELECT * FROM timoactivity WHERE serverId = :activityId AND ((startDate <= :forDate AND date(endDate / 10000, 'unixepoch', 'localtime') >= :forDate AND repetitionRuleServerId IS NULL) OR (startDate = :forDate AND repetitionRuleServerId IS NOT NULL) OR " +
            "(date(startDate / 10000, 'unixepoch', 'localtime') <= :forDate AND date(endDate / 10000, 'unixepoch', 'localtime') >= :forDate AND repetitionRuleServerId IS NOT NULL))")
    public fun getTiimoActivityByServerId(activityId: String, forDate: LocalDate): TiimoActivity?

    @Query("SELECT * FROM timoactivity WHERE instanceId = :instanceId")
    public fun getTiimoActivityByInstanceId(instanceId: String): TiimoActivity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public fun insert(vararg tiimoActivity: TiimoActivity)

    /**
     * Room matches rows by primary key, so an activity with no stored row is not added.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public fun update(vararg tiimoActivity: TiimoActivity)

    /**
     * An empty vararg, which updateDateRange can pass, deletes nothing.
     */
    @Delete
    public fun delete(vararg tiimoActivity: TiimoActivity)

    @Query("DELETE FROM timoactivity WHERE serverId = :serverId")
    public fun deleteByServerId(serverId: String)

    /**
     * One query string holding three DELETE statements.
     */
    @Query("DELETE FROM timoactivity; DELETE FROM checklistItemInstance; DELETE FROM repetition;")
    public fun clearData()

    /**
     * Inserts row by row inside one transaction; REPLACE overwrites any row with the same primary
     * key, so new and known rows can be mixed.
     */
    @Transaction
    public fun upsert(tiimoActivities: List<TiimoActivity>) {
        tiimoActivities.forEach { tiimoActivity ->
            insert(tiimoActivity)
        }
    }

    /**
     * Refreshes a profile's inclusive date span: old rows whose serverId is absent from the new
     * list are deleted unless isFromExternalSource is set, then every new row is written. Example:
     * old A, B and external C, new A and D, deletes B, keeps C and writes A and D.
     */
    @Transaction
    public fun updateDateRange(profileId: String, startDate: LocalDate, endDate: LocalDate, activities: List<TiimoActivity>) {
        val oldActivities = getActivitiesInTimeSpan(profileId, startDate, endDate)
        val activitiesNotMatchingNewServerIds = oldActivities.filter { oldActivity ->
            activities.none { activity ->
                activity.serverId == oldActivity.serverId
            }
        }.filterNot { oldActivity ->
            oldActivity.isFromExternalSource
        }

        delete(*activitiesNotMatchingNewServerIds.toTypedArray())
        upsert(activities)
    }

    /**
     * Removing the row held for forDate first makes the old row go even when updatedActivity has
     * another primary key; with a null forDate only the REPLACE insert runs.
     */
    @Transaction
    public fun updateActivity(updatedActivity: TiimoActivity, serverId: String, forDate: LocalDate?) {
        if (forDate != null) {
            val oldActivity = getTiimoActivityByServerId(serverId, forDate)
            if (oldActivity != null) { delete(oldActivity) }
        }
        insert(updatedActivity)
    }

    /**
     * Each action rereads its row, so later actions for the same instance build on earlier ones;
     * unknown instances and unlisted action types are skipped.
     */
    @Transaction
    public fun syncActions(actions: List<UnsentAction>) {
        actions.forEach { action ->
            getTiimoActivityByInstanceId(action.activityInstanceId)?.let { activity ->
                when (action.action) {
                    ActivityAction.Paused -> {
                        update(
                            activity.copy(
                                pauseTime = action.actionTime,
                                playState = TiimoEventState.Paused
                            )
                        )
                    }
                    ActivityAction.Ended -> {
                        update(
                            activity.copy(
                                endTime = action.actionTime,
                                playState = TiimoEventState.Done
                            )
                        )
                    }
                    // endTime is projected from the full duration: started at 10:00 with
                    // durationInSeconds 900 gives 10:15.
                    ActivityAction.Started -> {
                        update(
                            activity.copy(
                                startTime = action.actionTime,
                                endTime = action.actionTime.plusSeconds(activity.durationInSeconds.toLong()),
                                playState = TiimoEventState.Started
                            )
                        )
                    }
                    // endTime moves to the resume moment plus timeLeft's seconds: resumed at 10:20
                    // with 300 left gives 10:25.
                    ActivityAction.Resumed -> {
                        update(
                            activity.copy(
                                endTime = action.actionTime.plusSeconds(activity.timeLeft.seconds),
                                pauseTime = action.actionTime,
                                playState = TiimoEventState.Started
                            )
                        )
                    }
                    // startTime is the start of actionTime's day, endTime adds the full duration,
                    // and pauseTime is cleared.
                    ActivityAction.Reset -> {
                        update(
                            activity.copy(
                                startTime = action.actionTime.withHour(0).withMinute(0).withSecond(0),
                                endTime = action.actionTime.withHour(0).withMinute(0).withSecond(0)
                                    .plusSeconds(activity.durationInSeconds.toLong()),
                                pauseTime = null,
                                playState = TiimoEventState.Pending
                            )
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * unsentItem.activityId is looked up as an instanceId, any actionType other than Checked
     * unchecks the item, and a null checklist stays null.
     */
    @Transaction
    public fun syncChecklistItems(items: List<UnsentItem>) {
        items.forEach { unsentItem ->
            getTiimoActivityByInstanceId(unsentItem.activityId)?.let { activity ->
                update(
                    activity.copy(
                        checklistItems = activity.checklistItems?.map { item ->
                            if (item.id == unsentItem.checklistItemId) {
                                // apply sets isChecked on the existing item object itself, and the
                                // new list holds that same object.
                                item.apply { isChecked = unsentItem.actionType == ChecklistActionType.Checked }
                            } else {
                                item
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * Does nothing when the item has no activityInstanceId or no row has it; a null checklist is
     * written back unchanged.
     */
    @Transaction
    public fun checkItem(item: ChecklistItem) {
        item.activityInstanceId?.let { activityInstanceId ->
            getTiimoActivityByInstanceId(activityInstanceId)?.let { activity ->
                val newChecklist = activity.checklistItems?.map {
                    if (it.id == item.id) {
                        it.apply { isChecked = true }
                    } else {
                        it
                    }
                }
                update(activity.copy(checklistItems = newChecklist))
            }
        }
    }

    /**
     * Same as checkItem, but isChecked becomes false.
     */
    @Transaction
    public fun unCheckItem(item: ChecklistItem) {
        item.activityInstanceId?.let { activityInstanceId ->
            getTiimoActivityByInstanceId(activityInstanceId)?.let { activity ->

                val newChecklist = activity.checklistItems?.map {
                    if (it.id == item.id) {
                        it.apply { isChecked = false }
                    } else {
                        it
                    }
                }
                update(activity.copy(checklistItems = newChecklist))
            }
        }
    }
}
