/*
 * Stores calendar events, ignored event instances and the set of selected calendars;
 * setSyncedCalendars builds on clearEntries and insertEntries to replace that set.
 */
package com.garrebex.core.data.database

import org.threeten.bp.LocalDateTime

import com.garrebex.core.domain.services.InternalCalendar

interface CalendarEventDao {
	fun insert(event: CalendarEvent)

	fun insertEntries(vararg entry: SavedCalendar)

	fun clearEntries()

	fun addIgnoredEventInstances(event: IgnoredCalendarEvent)

	fun getSelectedCalendars(): List<Long>

	fun getEvents(timeStart: LocalDateTime, timeEnd: LocalDateTime, type: CalendarAction): List<CalendarEvent>

	fun getIgnoredEventsForDates(start: LocalDateTime, end: LocalDateTime): List<IgnoredCalendarEvent>

	fun getIgnoredEventsForAll(): List<IgnoredCalendarEvent>

	/**
	 * Clears first so the saved set ends up exactly the given calendars; for example, ids 3 and 7
	 * leave two rows, and an empty list leaves none.
	 */
	fun setSyncedCalendars(cals: List<InternalCalendar>) {
		clearEntries()
		insertEntries(*cals.map { SavedCalendar(it.id) }.toTypedArray())
	}
}
