/*
 * Requests inserting an activity collection at a start time given as a LocalDateTime, which
 * carries no time zone.
 */
package com.garrebex.core.data.webapi.dto

import org.threeten.bp.LocalDateTime

data class InsertRoutineDto(
    val activityCollectionId: String,
    val insertionStartTime: LocalDateTime
)
