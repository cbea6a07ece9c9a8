package com.garrebex.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garrebex.core.webapi.dto.ChecklistActionType

import time.EventTime

@Entity(tableName = "UnsentItem")
data class UnsentItem(
    val checklistItemId: String,
    val actionType: ChecklistActionType,
    val actionTime: EventTime,
    val checklistDate: EventTime? = null,
    var attempts: Int = 0,
    @PrimaryKey val activityId: String
) {
    companion object {
        const val attemptLimit: Int = 5
    }
}
