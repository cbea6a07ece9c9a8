package com.garrebex.core.data.webapi.dto

import bs.h_2

/**
 * name, activities and activityDtos may be null, so readers must handle absence.
 */
data class RoutineInfoDto (val activityCollectionId: String,
                           val created: h_2,
                           val name: String?,
                           val activities: String?,
                           val activityDtos: List<ActivityDto>?) {
}
