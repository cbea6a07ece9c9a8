/*
 * Declares a read-only contract for a profile's scheduled event: its identifiers, text, start and
 * end times, progress state, recurrence settings and time-span values.
 */
package com.garrebex.core.database

import com.garrebex.core.webapi.dto.ActivityType

import time.EventTime
import time.TimeSpan

/**
 * Type, state, pause time, custom repetition and time left are nullable, so callers must handle
 * their absence.
 */
interface TiimoEvent {
    val profileId: String
    val serverId: String
    val eventType: TiimoEventType?
    val title: String
    val description: String
    val startTime: EventTime
    val endTime: EventTime
    val sortPriority: Int
    val state: TiimoEventState?
    val pauseTime: EventTime?
    val tiimoEventSchedulingType: ActivityType
    val recurrenceType: RecurrenceType
    val customRecurrence: Repetition?
    val isRepeating: Boolean
    val timeUntilStart: TimeSpan
    val timeLeft: TimeSpan?
}
