/*
 * Room row for the unsent_action table holding one activity action with its time and attempt
 * count; an actionId of 0 lets Room generate a fresh key on insert.
 */
package com.garrebex.core.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime
import com.garrebex.core.data.webapi.dto.ActivityAction

@Entity(tableName = "unsent_action")
data class UnsentAction(
    val activityInstanceId: String,
    val activityId: String,
    val profileId: String,
    val action: ActivityAction,
    val actionTime: LocalDateTime,
    val attempts: Int = 0,
    @PrimaryKey(autoGenerate = true) var actionId: Int = 0
) {
    companion object {
        /**
         * Compile-time constant shared by every row, not stored in the table.
         */
        const val attemptLimit = 5
    }
}
