/*
 * Room table row for a checklist action waiting to be sent; the checklistItemId primary key keeps
 * one row per checklist item, with an attempts counter.
 */
package com.garrebex.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garrebex.core.webapi.dto.ChecklistActionType

import time.EventTime

@Entity(tableName = "UnsentItem")
data class UnsentItem(
    @PrimaryKey val checklistItemId: String,
    val actionType: ChecklistActionType,
    val actionTime: EventTime,
    val checklistDate: EventTime? = null,
    var attempts: Int = 0,
    val activityId: String
) {
    companion object {
        /**
         * Companion constants are not table columns, so this limit is the same for every row.
         */
        const val attemptLimit: Int = 5
    }
}
