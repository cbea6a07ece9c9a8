/*
 * Pairs an activity id with the action taken and its local time.
 */
package com.garrebex.core.data.webapi.dto

import org.threeten.bp.LocalDateTime

data class ActivityEventDto(
    val actionType: ActivityAction,
    val activityId: String,
    val actionTime: LocalDateTime
)
