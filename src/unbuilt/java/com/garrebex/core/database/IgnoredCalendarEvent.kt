/*
 * Room row that records a calendar event id, with an optional h_2 time.
 */
package com.garrebex.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey

import jk.h_2

@Entity
data class IgnoredCalendarEvent(
    val forTime: h_2? = null,
    val calendarEventId: Long
) {
    /**
     * Left at 0 so that Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
