/*
 * Models one activity instance with both scheduled and actual times. Each read of its live state,
 * progress and remaining time is computed from the system clock. The secondary constructor maps a
 * web DTO into this model, translating DTO states and building checklist items keyed to the same
 * instance id. progress reads state and timeLeft, and state reads timeLeft before anything else,
 * so all three move with LocalDateTime.now(). copyWithAction never mutates the instance, so
 * callers must keep the copy it returns.
 */
package com.garrebex.core.data.database

import android.graphics.Color
import com.garrebex.core.data.webapi.dto.ActivityAction
import com.garrebex.core.data.webapi.dto.ActivityDto
import com.garrebex.core.data.webapi.dto.ActivityDtoState
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.util.isBetween
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Duration

/**
 * By default instanceId is the server id, a dash, and the ISO date of startTime, so two instances
 * of a repeating activity on different days get distinct ids.
 */
data class TiimoActivity(
    val serverId: String, // Id from the server.
    val profileId: String,
    val title: String,
    val description: String,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val pauseTime: LocalDateTime?,
    val durationInSeconds: Int,
    val isRepeating: Boolean,
    val recurrenceType: RecurrenceType,
    val customRecurrence: Repetition?,
    val playState: TiimoEventState?,
    val tiimoEventSchedulingType: ActivityType,
    val sortPriority: Int,
    val iconUrl: String?,
    val iconId: String?,
    val iconType: IconType?,
    val backgroundColor: String?,
    val checklistItems: List<ChecklistItem>? = null,
    val eventType: TiimoEventType = TiimoEventType.Activity,
    val isFromExternalSource: Boolean = false,
    val instanceId: String = "$serverId-${startTime.toLocalDate()}",
    val completedAt: LocalDateTime?,
    /** Actual Real Time Values **/
    val startTimeActual: LocalDateTime,
    val endTimeActual: LocalDateTime,
    val durationActualInSeconds: Long,
) {

    // Falls back to 0 when the color is missing or cannot be parsed
    val color: Int = backgroundColor?.let {
        // Returning null from the catch sends a malformed color to the same elvis fallback as a
        // missing one.
        try {
            Color.parseColor(it)
        } catch (e: Exception) {
            null
        }
    } ?: Color.TRANSPARENT

    /**
     * Measured back from endTime, so after a resume shifts endTime the halfway point shifts too;
     * Int divided by 2L truncates, so 601 seconds subtracts 300.
     */
    val halfwayPointInTime: LocalDateTime
        get() = endTime.minusSeconds(durationInSeconds / 2L)

    /**
     * Missing fields become empty strings, a fixed default icon id and IconType.None, so callers
     * always get a non-null Icon.
     */
    fun getIcon() = Icon(
        CombineId = "",
        iconId = iconId ?: "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17",
        url = iconUrl ?: "",
        extension = "",
        category = "",
        iconType = iconType ?: IconType.None
    )

    /**
     * For duration 600 and timeLeft 150 seconds this gives 100 * (600 - 150) / 600 = 75; while
     * paused, timeLeft is frozen, so progress stays put.
     */
    val progress: Float
        get() = when (state) {
            TiimoEventState.Started,
            TiimoEventState.Paused,
            -> 100F * ((durationInSeconds.toFloat() - timeLeft.seconds) / durationInSeconds)
            TiimoEventState.Done -> 100F
            TiimoEventState.Pending -> 0F
            TiimoEventState.Completed -> 100F
        }

    val state: TiimoEventState
        get() {
            val currentTime = LocalDateTime.now()
            // Applies to both scheduling types: once a started activity runs past endTime it
            // reports Done, whatever the stored state says.
            if (playState == TiimoEventState.Started && timeLeft.isNegative) return TiimoEventState.Done

            // Scheduled activities derive state from the clock, while Play activities trust the
            // stored playState, with null reading as Pending.
            return when (tiimoEventSchedulingType) {
                ActivityType.Scheduled -> {
                    // When a pause time exists, the window is measured from it rather than from
                    // startTime.
                    val between = currentTime.isBetween(
                        pauseTime ?: startTime,
                        endTime,
                    )
                    when {
                        // Paused holds only if a pause time was recorded; otherwise the clock
                        // decides.
                        playState == TiimoEventState.Paused && pauseTime != null -> TiimoEventState.Paused
                        playState == TiimoEventState.Done -> TiimoEventState.Done
                        // A stored Completed is not checked in this branch, so a scheduled
                        // activity reports by its time window instead.
                        between -> TiimoEventState.Started
                        // Before the start the state is Pending; past the window it falls through
                        // to Done.
                        startTime.isAfter(currentTime) -> TiimoEventState.Pending
                        else -> TiimoEventState.Done
                    }
                }
                ActivityType.Play -> playState ?: TiimoEventState.Pending
            }
        }

    /**
     * Negative before startTime.
     */
    val timeElapsed: Duration
        get() = Duration.between(startTime, LocalDateTime.now())

    val timeLeft: Duration
        get() = if (pauseTime != null && playState == TiimoEventState.Paused) {
            Duration.between(pauseTime, endTime)
        } else {
            Duration.between(LocalDateTime.now(), endTime)
        }

    /**
     * Negative once startTime has passed.
     */
    val timeUntilStart: Duration
        get() = Duration.between(LocalDateTime.now(), startTime)

    fun isDone(): Boolean {
        // Reads state twice, and each read consults the clock separately.
        return state == TiimoEventState.Done || state == TiimoEventState.Completed
    }

    fun copyWithAction(action: ActivityAction, time: LocalDateTime): TiimoActivity {
        return when (action) {
            // Restarts the window at time with the full planned duration.
            ActivityAction.Started -> copy(startTime = time, endTime = time.plusSeconds(durationInSeconds.toLong()), playState = TiimoEventState.Started)
            // endTime is left alone, so timeLeft freezes at pauseTime to endTime until resumed.
            ActivityAction.Paused -> copy(pauseTime = time, playState = TiimoEventState.Paused)
            // timeLeft is read from this still-paused instance, so 200 seconds left at pause gives
            // endTime = time + 200; pauseTime becomes the resume time, which a scheduled activity
            // then uses as its window start.
            ActivityAction.Resumed -> copy(pauseTime = time, endTime = time.plusSeconds(timeLeft.seconds), playState = TiimoEventState.Started)
            // Unlike Started, this also clears the pause, completion time and actual duration.
            ActivityAction.Restart -> copy(
                pauseTime = null,
                startTime = time,
                endTime = time.plusSeconds(durationInSeconds.toLong()),
                playState = TiimoEventState.Started,
                completedAt = null,
                durationActualInSeconds = 0L,
            )
            // Moves the window to midnight of time's date and returns to Pending with no pause or
            // completion.
            ActivityAction.Reset -> copy(
                pauseTime = null,
                startTime = time.toLocalDate().atStartOfDay(),
                endTime = time.toLocalDate().atStartOfDay().plusSeconds(durationInSeconds.toLong()),
                playState = TiimoEventState.Pending,
                completedAt = null,
                durationActualInSeconds = 0L,
            )
            ActivityAction.Ended -> copy(endTime = time, playState = TiimoEventState.Done)
            // A running or paused activity keeps its start and records the actual seconds from
            // startTime to time, e.g. 300 for a start 300 seconds earlier.
            ActivityAction.Completed ->
                if (this.state == TiimoEventState.Started || this.state == TiimoEventState.Paused) {
                    this.copy(
                        endTime = time,
                        playState = TiimoEventState.Completed,
                        completedAt = time,
                        durationActualInSeconds = Duration.between(
                            startTime,
                            time,
                        ).seconds,
                    )
                } else {
                    // Otherwise the window collapses to zero length at time and
                    // durationActualInSeconds is left unchanged.
                    this.copy(
                        startTime = time,
                        endTime = time,
                        playState = TiimoEventState.Completed,
                        completedAt = time,
                    )
                }
        }
    }

    companion object {
        /**
         * A getter, so each access builds a new instance with times taken from now: a 10-minute
         * window matching the 600-second duration, and -1 as the actual duration.
         */
        val EMPTY: TiimoActivity
            get() = TiimoActivity(
                "",
                "",
                "",
                "null",
                LocalDateTime.now(),
                LocalDateTime.now().plusMinutes(10),
                null,
                (60 * 10),
                false,
                RecurrenceType.NO_REPEAT,
                null,
                null,
                ActivityType.Play,
                0,
                null,
                null,
                IconType.None,
                null,
                completedAt = null,
                startTimeActual = LocalDateTime.now(),
                endTimeActual = LocalDateTime.now(),
                durationActualInSeconds = -1L,
            )
    }

    /**
     * startTime and endTime come from the DTO's actual times. Checklist items key their instanceId
     * on the DTO's startTimeActual date, as the activity does.
     */
    constructor(profileId: String, activityDto: ActivityDto) : this(
        serverId = activityDto.activityId,
        profileId = profileId,
        title = activityDto.title ?: "",
        description = activityDto.description ?: "",
        startTime = activityDto.startTimeActual,
        endTime = activityDto.endTimeActual,
        pauseTime = activityDto.pausedTime,
        durationInSeconds = activityDto.duration,
        isRepeating = activityDto.isRepeating,
        recurrenceType = activityDto.recurrenceType ?: RecurrenceType.NO_REPEAT,
        customRecurrence = activityDto.repetition?.let { Repetition(it) },
        playState = when (activityDto.activityState) {
            // Only the names differ between these DTO and event states, apart from PlayStarted,
            // which becomes Started.
            ActivityDtoState.Paused -> TiimoEventState.Paused
            ActivityDtoState.PlayStarted -> TiimoEventState.Started
            ActivityDtoState.Completed -> TiimoEventState.Completed
            ActivityDtoState.NotStarted -> TiimoEventState.Pending
            ActivityDtoState.Done -> TiimoEventState.Done
            // A missing DTO state stays null, so a Play activity then reports Pending through
            // state.
            null -> null
        },
        tiimoEventSchedulingType = activityDto.activityType ?: ActivityType.Play,
        sortPriority = activityDto.sortPriority,
        iconUrl = activityDto.iconUrl,
        iconId = activityDto.iconId,
        iconType = activityDto.iconType,
        backgroundColor = activityDto.backgroundColor,
        checklistItems = activityDto.checklist?.checklistItems?.map { item ->
            ChecklistItem(
                id = item.checklistItemId,
                title = item.title,
                isChecked = item.isChecked,
                color = item.backgroundColor,
                iconId = item.iconId,
                iconUrl = item.iconUrl,
                iconType = item.iconType,
                activityInstanceId = activityDto.activityId + "-" + activityDto.startTimeActual.toLocalDate(),
                activityId = activityDto.activityId,
            )
        },
        eventType = TiimoEventType.Activity,
        isFromExternalSource = false,
        instanceId = "${activityDto.activityId}-${activityDto.startTimeActual.toLocalDate()}",
        completedAt = activityDto.completedAt,
        startTimeActual = activityDto.startTimeActual,
        endTimeActual = activityDto.endTimeActual,
        durationActualInSeconds = activityDto.durationActual,
    )
}
