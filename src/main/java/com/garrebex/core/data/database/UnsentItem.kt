package com.garrebex.core.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime
import com.garrebex.core.data.webapi.dto.ChecklistActionType

/**
 * activityId is the key, so one row per activity: a newer insert replaces the older one.
 */
@Entity(tableName = "unsent_checklist_action")
data class UnsentItem(
    val checklistItemId: String,
    val actionType: ChecklistActionType,
    val actionTime: LocalDateTime,
    val checklistDate: LocalDateTime? = null,
    var attempts: Int = 0,
    @PrimaryKey val activityId: String,
) {
    companion object {
        const val attemptLimit = 5
    }
}
