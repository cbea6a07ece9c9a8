/*
 * Room table of calendar event ids, each optionally tied to one time, marked as ignored; the
 * unique index rejects a repeated id-time pair.
 */
package com.garrebex.core.data.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

@Entity(
    tableName = "ignoredCalendarEvents",
    indices = [Index(value = ["calendarEventId", "forTime"], unique = true)]
)
data class IgnoredCalendarEvent(
    val forTime: LocalDateTime? = null,
    val calendarEventId: Long,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
