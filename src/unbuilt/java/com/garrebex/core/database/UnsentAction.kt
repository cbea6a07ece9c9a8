/*
 * Room entity recording an action taken on an activity instance, with its profile and time.
 */
package com.garrebex.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garrebex.core.webapi.dto.ActivityAction

import time.EventTime

@Entity(tableName = "UnsentAction")
data class UnsentAction(
    val activityInstanceId: String,
    val activityId: String,
    val profileId: String,
    val action: ActivityAction,
    val actionTime: EventTime
) {
    /**
     * Declared outside the constructor, so it is left out of data-class equals and copy, and 0
     * lets Room assign a key.
     */
    @PrimaryKey(autoGenerate = true)
    var actionId: Int = 0
}
