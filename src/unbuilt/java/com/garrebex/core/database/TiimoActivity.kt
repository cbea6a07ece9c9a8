/*
 * Models one activity as an immutable value built either directly or from an ActivityDto, and
 * derives its live state, remaining time and progress from its stored times and the clock on every
 * read. The state getter, timeLeft and progress depend on each other: progress reads state and
 * timeLeft, and state reads timeLeft before picking a branch by scheduling type. User actions
 * never mutate the object; copyWithAction returns a copy with shifted start, end and pause times
 * plus a new playState. Results can differ between two reads because most getters call
 * LocalDateTime.now() themselves.
 */
package com.garrebex.core.database

import android.graphics.Color
import com.garrebex.core.util.isBetween
import com.garrebex.core.webapi.dto.ActivityAction
import com.garrebex.core.webapi.dto.ActivityDto
import com.garrebex.core.webapi.dto.ActivityDtoState
import com.garrebex.core.webapi.dto.ActivityType
import java.time.Duration
import java.time.LocalDateTime

data class TiimoActivity(
    override val serverId: String,
    override val profileId: String,
    override val title: String,
    override val description: String,
    override val startTime: LocalDateTime,
    override val endTime: LocalDateTime,
    override val pauseTime: LocalDateTime?,
    val durationInSeconds: Int,
    override val isRepeating: Boolean,
    override val recurrenceType: RecurrenceType,
    override val customRecurrence: Repetition?,
    val playState: TiimoEventState?,
    override val tiimoEventSchedulingType: ActivityType,
    override val sortPriority: Int,
    val iconUrl: String?,
    val iconId: String?,
    val iconType: IconType?,
    val backgroundColor: String?,
    val checklistItems: List<ChecklistItem>? = null,
    override val eventType: TiimoEventType = TiimoEventType.Activity,
    val isFromExternalSource: Boolean = false,

    // Identifies the activity on a specific day (serverId plus start date).
    val instanceId: String = "$serverId-${startTime.toLocalDate()}",
) : TiimoEvent {
    /**
     * Resolved once at construction. A missing or unparsable colour string falls back to 0 instead
     * of throwing, so a bad server value cannot break object creation.
     */
    val color = if (backgroundColor == null) {
        0
    } else try {
        Color.parseColor(backgroundColor)
    } catch (e: Exception) {
        0
    }

    /**
     * Counts back half the duration from the end time, using integer division. For example, a
     * 601-second activity ending at 10:10:00 gives 10:05:00, because 601 / 2 is 300.
     */
    val halfwayPointInTime: LocalDateTime
        get() = endTime.minusSeconds(durationInSeconds / 2L)

    /**
     * Built fresh on each read. A null iconId, iconUrl or iconType is replaced with a fixed id, an
     * empty string or IconType.None.
     */
    val icon: Icon
        get() = Icon(
            backgroundColorHex = "",
            iconId = iconId ?: "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17",
            imageUrl = iconUrl ?: "",
            name = "",
            iconSymbol = "",
            type = iconType ?: IconType.None
        )

    /**
     * Returns a percentage from 0 to 100. For Started or Paused it is the elapsed share of the
     * duration, so 600 seconds with 150 left gives (600 - 150) / 600 * 100 = 75. While paused,
     * timeLeft is measured from pauseTime, so the value stays fixed.
     */
    val progress: Float
        get() = when (state) {
            TiimoEventState.Pending -> 0f
            TiimoEventState.Paused, TiimoEventState.Started -> {
                ((durationInSeconds.toFloat() - timeLeft.seconds) / durationInSeconds) * 100f
            }
            TiimoEventState.Done -> 100f
        }

    override val state: TiimoEventState
        get() {
            // Only evaluate this once, since multiple calls to LocalDateTime.now() will return different values
            // and cause jitter in the state values
            val now = LocalDateTime.now()

            // If this is a countdown (timer) and the time is negative, this is by default
            // a finished activity
            if (playState == TiimoEventState.Started && timeLeft.isNegative) return TiimoEventState.Done

            // Play activities trust the stored playState and treat null as Pending. Scheduled
            // activities are judged against the clock, and a pause is honoured only when pauseTime
            // is also set.
            return when (tiimoEventSchedulingType) {
                ActivityType.Play -> playState ?: TiimoEventState.Pending
                ActivityType.Scheduled -> when {
                    // We check the state first, since the time can be tricky to evaluate when the activity is paused.
                    // Example:
                    // Paused activity is manually resumed at ~21:00
                    // Activity end time is 21:47 (pauseTime is still 21:00)
                    // Current time is 21:20
                    // -> Is the activity state "Started"? Yes.
                    playState == TiimoEventState.Paused && pauseTime != null -> TiimoEventState.Paused
                    // After a resume, pauseTime holds the resume moment, so the window is measured
                    // from there rather than from the original start.
                    now.isBetween(pauseTime ?: startTime, endTime) -> TiimoEventState.Started
                    startTime.isAfter(now) -> TiimoEventState.Pending
                    else -> TiimoEventState.Done
                }
            }
        }

    val timeElapsed: Duration
        get() = Duration.between(startTime, LocalDateTime.now())

    /**
     * A paused activity keeps reporting the span from pauseTime to endTime. Any other state counts
     * down from the current time and goes negative once endTime has passed.
     */
    override val timeLeft: Duration
        get() {
            return if (this.pauseTime != null && this.playState == TiimoEventState.Paused) {
                // If pauseTime is non-null, that means the activity was 'paused'
                Duration.between(this.pauseTime, this.endTime)
            } else {
                Duration.between(LocalDateTime.now(), this.endTime)
            }
        }

    override val timeUntilStart: Duration
        get() = Duration.between(LocalDateTime.now(), this.startTime)

    /**
     * Maps a server DTO to the model. A missing title or description becomes an empty string, a
     * missing recurrence becomes NO_REPEAT, a missing activity type becomes Play, and a null
     * activity state leaves playState null.
     */
    constructor(
        profileId: String,
        activityDto2: ActivityDto
    ) : this(
        serverId = activityDto2.activityId,
        profileId = profileId,
        title = activityDto2.title ?: "",
        description = activityDto2.description ?: "",
        startTime = activityDto2.startTimeActual,
        endTime = activityDto2.endTimeActual,
        pauseTime = activityDto2.pausedTime,
        durationInSeconds = activityDto2.duration,
        isRepeating = activityDto2.isRepeating,
        recurrenceType = activityDto2.recurrenceType ?: RecurrenceType.NO_REPEAT,
        customRecurrence = activityDto2.repetition?.let { Repetition(it) },
        playState = when (activityDto2.activityState) {
            ActivityDtoState.Paused -> TiimoEventState.Paused
            ActivityDtoState.PlayStarted -> TiimoEventState.Started
            null -> null
        },
        tiimoEventSchedulingType = activityDto2.activityType ?: ActivityType.Play,
        sortPriority = activityDto2.sortPriority,
        iconUrl = activityDto2.iconUrl,
        iconId = activityDto2.iconId,
        iconType = activityDto2.iconType,
        backgroundColor = activityDto2.backgroundColor,
        checklistItems = activityDto2.checklist?.checklistItems?.map {
            // Each item gets the same serverId-plus-start-date instanceId that the primary
            // constructor gives the activity by default, so items and their activity share one
            // key.
            ChecklistItem(
                itemId = it.checklistItemId,
                title = it.title,
                isChecked = it.isChecked,
                color = it.backgroundColor,
                iconId = it.iconId,
                iconUrl = it.iconUrl,
                iconType = it.iconType,
                instanceId = "${activityDto2.activityId}-${activityDto2.startTimeActual.toLocalDate()}",
                parentServerId = activityDto2.activityId,
            )
        }
    )

    companion object {
        // Computed on every access, so each read gives a new 10-minute activity that starts at the
        // time of that read.
        val EMPTY: TiimoActivity
            get() = TiimoActivity(
                serverId = "",
                profileId = "",
                title = "",
                description = "null",
                startTime = LocalDateTime.now(),
                endTime = LocalDateTime.now().plusMinutes(10),
                pauseTime = null,
                durationInSeconds = 10 * 60,
                isRepeating = false,
                recurrenceType = RecurrenceType.NO_REPEAT,
                customRecurrence = null,
                playState = null,
                tiimoEventSchedulingType = ActivityType.Play,
                sortPriority = 0,
                iconUrl = null,
                iconId = null,
                iconType = IconType.None,
                backgroundColor = null,
                checklistItems = null
            )
    }

    /**
     * Returns a modified copy and leaves the receiver unchanged. The time argument is the moment
     * the action took place, not the current clock.
     */
    fun copyWithAction(action: ActivityAction, time: LocalDateTime): TiimoActivity {
        return when (action) {
            ActivityAction.Paused -> {
                this.copy(
                    pauseTime = time,
                    playState = TiimoEventState.Paused
                )
            }

            // Must be called on the paused copy. timeLeft then still measures pauseTime to
            // endTime, so the remaining time moves forward: paused at 10:00 with end 10:30, then
            // resumed at 10:20, gives a new end of 10:50. pauseTime becomes the resume moment,
            // which the Scheduled branch of state relies on.
            ActivityAction.Resumed -> {
                this.copy(
                    endTime = time.plusSeconds(this.timeLeft.seconds),
                    pauseTime = time,
                    playState = TiimoEventState.Started
                )
            }

            // Moves the activity to midnight of the action's date and keeps its duration, clearing
            // the pause so the state reads as not started.
            ActivityAction.Reset -> {
                this.copy(
                    startTime = time.toLocalDate().atStartOfDay(),
                    endTime = time.toLocalDate().atStartOfDay().plusSeconds(durationInSeconds.toLong()),
                    pauseTime = null,
                    playState = TiimoEventState.Pending
                )
            }

            // Restarts the countdown from the given time for the full duration.
            ActivityAction.Started -> {
                this.copy(
                    startTime = time,
                    endTime = time.plusSeconds(durationInSeconds.toLong()),
                    playState = TiimoEventState.Started
                )
            }

            // Cuts the activity short at the given time and marks it Done.
            ActivityAction.Ended -> {
                this.copy(endTime = time, playState = TiimoEventState.Done)
            }
        }
    }
}
