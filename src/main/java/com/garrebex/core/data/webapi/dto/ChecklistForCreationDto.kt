/*
 * Request body that wraps the items used to create a checklist.
 */
package com.garrebex.core.data.webapi.dto

data class ChecklistForCreationDto(
    val checklistItems: List<ChecklistItemForCreationDto>,
)
