/*
 * Carries the fields for creating an activity: title, description, times, colour and icon may be
 * null, while duration, type, recurrence and both early-start/end flags must be given.
 */
package com.garrebex.core.data.webapi.dto

import org.threeten.bp.LocalDateTime
import com.garrebex.core.data.database.RecurrenceType

/**
 * Repetition and checklist default to null and the recent-activities flag defaults to true, so
 * callers may omit them.
 */
data class ActivityForCreationDto(
    val title: String?,
    val description: String?,
    val startTime: LocalDateTime?,
    val endTime: LocalDateTime?,
    val duration: Long,
    val type: ActivityType,
    val backgroundColor: String?,
    val iconId: String?,
    val recurrenceType: RecurrenceType,
    val allowEarlyStart: Boolean,
    val allowEarlyEnd: Boolean,
    val showInRecentActivities: Boolean = true,
    val repetition: RepetitionForCreationDto? = null,
    val checklist: ChecklistForCreationDto? = null
)
