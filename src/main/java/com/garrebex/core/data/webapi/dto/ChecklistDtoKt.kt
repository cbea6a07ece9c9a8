/*
 * Turns a fetched checklist's items into creation items, each numbered by its list position.
 */
@file:JvmName("ChecklistDtoKt")

package com.garrebex.core.data.webapi.dto

/**
 * Null items give null, and the third item gets index 2.
 */
fun ChecklistDto.toChecklistItemForCreationDtoList(): List<ChecklistItemForCreationDto>? {
    return checklistItems?.mapIndexed { index, checklistItemDto ->
        ChecklistItemForCreationDto(
            checklistItemDto.title,
            checklistItemDto.iconId,
            checklistItemDto.backgroundColor,
            checklistItemDto.checklistItemId,
            index,
        )
    }
}
