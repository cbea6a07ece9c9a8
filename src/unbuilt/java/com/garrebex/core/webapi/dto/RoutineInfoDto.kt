/*
 * Holds a routine's collection id, its created value, and an optional name and activities, given
 * both as one string and as a list of ActivityDto.
 */
package com.garrebex.core.webapi.dto

import jk.h_2

data class RoutineInfoDto (
        val activityCollectionId: String,
        val created: h_2,
        val name: String?,
        val activities: String?,
        val activityDtos: List<ActivityDto>?
)
