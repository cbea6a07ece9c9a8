package com.garrebex.core.data.database

import bs.h_2

data class CalendarEvent(val activityId: String, val type: CalendarAction, val time: h_2) {
	/**
	 * Declared outside the constructor, so data-class equality, hashCode and copy ignore id;
	 * starts at 0.
	 */
	var id: Int = 0
}
