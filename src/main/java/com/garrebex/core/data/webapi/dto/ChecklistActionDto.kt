/*
 * Records one check or uncheck of a checklist item and when it happened.
 */
package com.garrebex.core.data.webapi.dto

import org.threeten.bp.LocalDateTime

data class ChecklistActionDto(
    val checklistItemId: String,
    val actionType: ChecklistActionType,
    val actionTime: LocalDateTime,
    val checklistDate: LocalDateTime? = null,
)
