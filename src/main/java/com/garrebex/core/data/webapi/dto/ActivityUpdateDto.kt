/*
 * Carries the fields for updating an activity, matching the creation payload except that it has no
 * recent-activities flag.
 */
package com.garrebex.core.data.webapi.dto

import org.threeten.bp.LocalDateTime
import com.garrebex.core.data.database.RecurrenceType

/**
 * Unlike creation, early start and early end default to true here, so leaving them out permits
 * both.
 */
data class ActivityUpdateDto(
    val title: String?,
    val description: String?,
    val startTime: LocalDateTime?,
    val endTime: LocalDateTime?,
    val duration: Long,
    val type: ActivityType,
    val iconId: String?,
    val backgroundColor: String?,
    val recurrenceType: RecurrenceType,
    val allowEarlyStart: Boolean = true,
    val allowEarlyEnd: Boolean = true,
    val repetition: RepetitionForCreationDto? = null,
    val checklist: ChecklistForCreationDto? = null
)
