/*
 * Checklist with a completion flag; its item list may be null, not just empty.
 */
package com.garrebex.core.webapi.dto

import jd.a_2
import jd.c_2

data class ChecklistDto(
    @a_2
    @c_2("checklistId")
    val checklistId: String,

    @a_2
    @c_2("isCompleted")
    val isCompleted: Boolean,

    @a_2
    @c_2("checklistItems")
    val checklistItems: List<ChecklistItemDto>?

)
