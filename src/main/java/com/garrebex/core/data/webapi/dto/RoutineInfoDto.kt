/*
 * Holds a collection id, its creation time, and nullable name and activity fields.
 */
package com.garrebex.core.data.webapi.dto

import org.threeten.bp.LocalDateTime

data class RoutineInfoDto (val activityCollectionId: String,
                           val created: LocalDateTime,
                           val name: String?,
                           val activities: String?,
                           val activityDtos: List<ActivityDto>?) {
}
