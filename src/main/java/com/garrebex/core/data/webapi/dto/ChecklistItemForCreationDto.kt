/*
 * Carries the fields for creating a checklist item; only index is required, and checklistItemId
 * defaults to null.
 */
package com.garrebex.core.data.webapi.dto

data class ChecklistItemForCreationDto(
    val title: String?,
    val iconId: String?,
    val backgroundColor: String?,
    val checklistItemId: String? = null,
    val index: Int
)
