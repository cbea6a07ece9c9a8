package com.garrebex.core.data.webapi.dto

import datetime.DateTime

/**
 * One action on the activity with activityId, stamped with actionTime.
 */
data class ActivityEventDto(
    val actionType: ActivityAction,
    val activityId: String,
    val actionTime: DateTime
)
