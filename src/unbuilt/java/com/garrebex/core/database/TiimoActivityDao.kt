/*
 * Declares storage operations for activities and builds sync and editing steps on top of the
 * abstract insert, update, delete and lookup calls. The default methods read an activity by
 * instance id or by server id and date, derive a changed copy, and write it back through update or
 * through a delete followed by an insert. Queued play actions and checklist changes are replayed
 * in list order. Each entry rereads the stored activity, so later entries build on the state saved
 * by earlier ones. updateDateRange reconciles a date span against a given list by pruning local
 * rows first and then upserting the list.
 */
package com.garrebex.core.database

import com.garrebex.core.webapi.dto.ActivityAction
import com.garrebex.core.webapi.dto.ChecklistActionType
import jk.g_2
import jk.h_2

public interface TiimoActivityDao {

    public fun insert(vararg tiimoActivity: TiimoActivity)

    public fun update(vararg tiimoActivity: TiimoActivity)

    public fun delete(vararg tiimoActivity: TiimoActivity)

    public fun clearData()

    public fun getTiimoActivityByInstanceId(instanceId: String): TiimoActivity?

    public fun getTiimoActivityByServerId(activityId: String, forDate: g_2): TiimoActivity?

    public fun deleteByServerId(serverId: String)

    /**
     * Replaces an activity. When forDate is given, the stored instance matching serverId on that
     * date is deleted before the insert. With a null forDate, nothing is deleted and the update is
     * only inserted.
     */
    public fun updateActivity(updatedActivity: TiimoActivity, serverId: String, forDate: g_2?) {
        val recurringInstance: TiimoActivity? = if (forDate != null) {
            getTiimoActivityByServerId(serverId, forDate)
        } else {
            null
        }
        recurringInstance?.let { delete(it) }
        insert(updatedActivity)
    }

    /**
     * Inserts each activity with its own insert call, so an empty list makes no calls.
     */
    public fun upsert(tiimoActivities: List<TiimoActivity>) {
        tiimoActivities.forEach { insert(it) }
    }

    /**
     * Replays queued actions in list order. Each action rereads its activity by instance id, so a
     * later action for the same instance starts from the previous one's saved copy. Actions whose
     * activity is not found are skipped.
     */
    public fun syncActions(actions: List<UnsentAction>) {
        actions.forEach { unsentAction ->
            val activity = getTiimoActivityByInstanceId(unsentAction.activityInstanceId)
            activity?.let {
                when (unsentAction.action) {
                    // Started sets startTime to the action time and computes endTime from it with
                    // g0 and the planned durationInSeconds.
                    ActivityAction.Started -> update(
                            it.copy(
                                    playState = TiimoEventState.Started,
                                    startTime = unsentAction.actionTime,
                                    endTime = unsentAction.actionTime.g0(it.durationInSeconds.toLong()),
                            )
                    )

                    // endTime is left as is; only playState and pauseTime change.
                    ActivityAction.Paused -> update(
                            it.copy(
                                playState = TiimoEventState.Paused,
                                pauseTime = unsentAction.actionTime,
                            )
                    )

                    // Resumed computes endTime from the action time and timeLeft instead of
                    // durationInSeconds, and switches playState back to Started.
                    ActivityAction.Resumed -> update(
                            it.copy(
                                    endTime = unsentAction.actionTime.g0(it.timeLeft.j()),
                                    playState = TiimoEventState.Started,
                                    pauseTime = unsentAction.actionTime,
                            )
                    )

                    // Ended marks the activity Done and records the action time as its endTime.
                    ActivityAction.Ended -> update(
                            it.copy(
                                    playState = TiimoEventState.Done,
                                    endTime = unsentAction.actionTime,
                            )
                    )

                    // startTime is derived from actionTime, endTime adds the full
                    // durationInSeconds to it, and pauseTime is cleared.
                    ActivityAction.Reset -> update(
                            it.copy(
                                    playState = TiimoEventState.Pending,
                                    startTime = unsentAction.actionTime.o0(0).p0(0).r0(0),
                                    endTime = unsentAction.actionTime.o0(0).p0(0).r0(0).g0(it.durationInSeconds.toLong()),
                                    pauseTime = null,
                                    )
                            )

                    else -> {}
                }
            }
        }
    }

    /**
     * Applies each queued checklist change to the activity looked up by its activityId. Items are
     * matched by checklistItemId, and changes whose activity is missing are skipped.
     */
    public fun syncChecklistItems(items: List<UnsentItem>) {
        items.forEach {
            val tiimoActivity = getTiimoActivityByInstanceId(it.activityId)
            tiimoActivity?.let { activity ->
                // Checklist items are updated in place and then stored with the activity
                val updatedList = activity.checklistItems?.map { item ->
                    if (item.id == it.checklistItemId) {
                        // Only the Checked action type sets the flag to true; every other action
                        // type sets it to false.
                        item.checked = it.actionType == ChecklistActionType.Checked
                    }
                    item
                }
                // update runs even when no item matched or checklistItems is null, so the activity
                // is then written back with its list unchanged.
                update(activity.copy(checklistItems = updatedList))
            }
        }
    }

    /**
     * Marks one checklist item as checked within its activity. If activityInstanceId is null or no
     * activity is found, run receives null and nothing is written.
     */
    public fun checkItem(item: ChecklistItem) {
        item.activityInstanceId
            ?.let {
                getTiimoActivityByInstanceId(it)
            }
            .run {
                this?.let {
                    update(
                            this.copy(
                                    checklistItems = this.checklistItems?.map { checkItem ->
                                        if (checkItem.id == item.id) {
                                            checkItem.checked = true
                                        }
                                        checkItem
                                    }
                            )
                    )
                }
            }
    }

    /**
     * Same flow as checkItem, but the item whose id matches has its checked flag set to false.
     */
    public fun unCheckItem(item: ChecklistItem) {
        item.activityInstanceId
            ?.let {
                getTiimoActivityByInstanceId(it)
            }
            .run {
                this?.let {
                    update(
                            this.copy(
                                    checklistItems = this.checklistItems?.map { checkItem ->
                                        if (checkItem.id == item.id) {
                                            checkItem.checked = false
                                        }
                                        checkItem
                                    }
                            )
                    )
                }
            }
    }

    public fun getCurrentAndUpcomingActivities(profileId: String, currentTime: h_2): List<TiimoActivity>

    public fun getActivitiesForDay(selectedProfileId: String, date: g_2): List<TiimoActivity>

    public fun getPlayActivitiesForDay(selectedProfileId: String, date: g_2): List<TiimoActivity>

    public fun getScheduledActivitiesForDate(profileId: String, date: g_2): List<TiimoActivity>

    /**
     * Reconciles local activities in a date span with the given list. Example: the span holds A, B
     * and an external C, and the incoming list is A and D. B is deleted, C is kept, then A and D
     * are upserted.
     */
    public fun updateDateRange(
        profileId: String,
        startDate: g_2,
        endDate: g_2,
        activities: List<TiimoActivity>,
    ) {
        val activitiesInRange = getActivitiesInTimeSpan(
            selectedProfileId = profileId,
            start = startDate,
            end = endDate,
        )
        // Only rows that are not from an external source and whose serverId is absent from the
        // incoming list are removed, so externally sourced rows survive the sync.
        activitiesInRange
            .filter { current -> current.serverId !in activities.map { it.serverId } }
            .filter { current -> !current.isFromExternalSource }
            .run {
                delete(*this.toTypedArray())
            }
        // The upsert runs after the deletes, so every incoming activity is written whatever was
        // pruned.
        upsert(activities)
    }

    /**
     * Returns the activities of [selectedProfileId] between [start] and [end].
     */
    public fun getActivitiesInTimeSpan(
            selectedProfileId: String,
            start: g_2,
            end: g_2,
    ): List<TiimoActivity>
}
