/*
 * Item creation fields: only index is required non-null, and checklistItemId defaults to null.
 */
package com.garrebex.core.webapi.dto

data class ChecklistItemForCreationDto(
    val title: String?,
    val iconId: String?,
    val backgroundColor: String?,
    val checklistItemId: String? = null,
    val index: Int
)
