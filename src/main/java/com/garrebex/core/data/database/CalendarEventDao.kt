package com.garrebex.core.data.database

import bs.h_2

import com.garrebex.core.domain.services.InternalCalendar

interface CalendarEventDao {
	fun insert(event: CalendarEvent)

	fun insertEntries(vararg entry: SavedCalendar)

	fun clearEntries()

	fun addIgnoredEventInstances(event: IgnoredCalendarEvent)

	fun getSelectedCalendars(): List<Long>

	fun getEvents(timeStart: h_2, timeEnd: h_2, type: CalendarAction): List<CalendarEvent>

	fun getIgnoredEventsForDates(start: h_2, end: h_2): List<IgnoredCalendarEvent>

	fun getIgnoredEventsForAll(): List<IgnoredCalendarEvent>

	/**
	 * Replaces the saved set: clears first, then inserts one SavedCalendar per id, so an empty
	 * list leaves none saved.
	 */
	fun setSyncedCalendars(cals: List<InternalCalendar>) {
		clearEntries()
		insertEntries(*cals.map { SavedCalendar(it.id) }.toTypedArray())
	}
}
