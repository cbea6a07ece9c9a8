/*
 * Immutable value holding an event's id, title and nullable description, compared by all three
 * fields.
 */
package com.garrebex.core.util

data class CalendarEvent(
    val id: Long,
    val title: String,
    val description: String?,
)
