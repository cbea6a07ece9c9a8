/*
 * Holds one start or end mark for an activity at a local time.
 */
package com.garrebex.core.data.database

import org.threeten.bp.LocalDateTime

data class CalendarEvent(val activityId: String, val type: CalendarAction, val time: LocalDateTime) {
	/**
	 * Declared outside the constructor, so equals, hashCode and copy ignore it and copy resets it
	 * to 0.
	 */
	var id: Int = 0
}
