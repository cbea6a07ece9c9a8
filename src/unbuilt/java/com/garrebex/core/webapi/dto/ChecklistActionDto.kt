/*
 * Carries one action on a checklist item; checklistDate is optional and defaults to null.
 */
package com.garrebex.core.webapi.dto

import jk.h_2

data class ChecklistActionDto(
    val checklistItemId: String, val actionType: ChecklistActionType, val actionTime: h_2, val checklistDate: h_2? = null
)
