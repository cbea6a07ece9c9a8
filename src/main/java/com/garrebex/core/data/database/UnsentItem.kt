package com.garrebex.core.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime
import com.garrebex.core.data.webapi.dto.ChecklistActionType

/**
 * checklistItemId is the key, so one row per checklist item: a newer insert for the same item
 * replaces the older one, and each item of an activity keeps its own pending action.
 */
@Entity(tableName = "unsent_checklist_action")
data class UnsentItem(
    @PrimaryKey val checklistItemId: String,
    val actionType: ChecklistActionType,
    val actionTime: LocalDateTime,
    val checklistDate: LocalDateTime? = null,
    var attempts: Int = 0,
    val activityId: String,
) {
    companion object {
        const val attemptLimit = 5
    }
}
