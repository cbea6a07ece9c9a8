package com.garrebex.core.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import bs.h_2
import com.garrebex.core.data.webapi.dto.ChecklistActionType

/**
 * activityId is the key, so one row per activity: a newer insert replaces the older one.
 */
@Entity(tableName = "unsent_checklist_action")
internal data class UnsentItem(
    val checklistItemId: String,
    val actionType: ChecklistActionType,
    val actionTime: h_2,
    val checklistDate: h_2? = null,
    var attempts: Int = 0,
    @PrimaryKey val activityId: String,
) {
    companion object {
        const val attemptLimit = 5
    }
}
