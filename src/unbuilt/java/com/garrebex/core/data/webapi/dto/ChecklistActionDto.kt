package com.garrebex.core.data.webapi.dto

import datetime.DateTime

/**
 * checklistDate defaults to null, so callers may leave it out.
 */
data class ChecklistActionDto(
    val checklistItemId: String,
    val actionType: ChecklistActionType,
    val actionTime: DateTime,
    val checklistDate: DateTime? = null,
)
