/*
 * Holds only the items to create, and each item carries its own index.
 */
package com.garrebex.core.webapi.dto

data class ChecklistForCreationDto(
    val checklistItems: List<ChecklistItemForCreationDto>
)
