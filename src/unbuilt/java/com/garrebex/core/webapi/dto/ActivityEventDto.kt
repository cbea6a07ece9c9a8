/*
 * Records one action on an activity, with the activity's id and when it happened.
 */
package com.garrebex.core.webapi.dto

import jk.h_2 as Instant

data class ActivityEventDto(
    val actionType: ActivityAction,
    val activityId: String,
    val actionTime: Instant
)
