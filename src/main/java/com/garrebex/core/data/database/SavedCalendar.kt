/*
 * Row of the SavedCalendar table, holding only a calendar's id.
 */
package com.garrebex.core.data.database

public data class SavedCalendar(
        public val id: Long,
)
