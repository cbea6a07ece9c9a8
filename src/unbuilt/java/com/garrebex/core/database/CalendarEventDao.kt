/*
 * Room DAO for calendar event times, the saved calendar selection and ignored event instances;
 * setSyncedCalendars composes two of these queries.
 */
package com.garrebex.core.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garrebex.core.util.InternalCalendar
import datetime.DateTime

@Dao
interface CalendarEventDao {
  @Insert fun insert(entry: CalendarEvent)

  /**
   * SQL between includes both bounds, and only rows with the given start or end type come back.
   */
  @Query("select * from calendarevent where time between :timeStart and :timeEnd and type = :type")
  fun getEvents(timeStart: DateTime, timeEnd: DateTime, type: CalendarAction): List<CalendarEvent>

  @Query("DELETE FROM SavedCalendar")
  fun clearEntries()

  @Insert fun insertEntries(vararg entry: SavedCalendar)

  @Query("select calendarId from SavedCalendar")
  fun getSelectedCalendars(): List<Long>

  @Insert fun addIgnoredEventInstances(event: IgnoredCalendarEvent)

  /**
   * Matches exact start and end values only, not overlapping ranges.
   */
  @Query("select * from IgnoredCalendarEvent where start=:start and end=:end")
  fun getIgnoredEventsForDates(start: DateTime, end: DateTime): List<IgnoredCalendarEvent>

  @Query("select * from IgnoredCalendarEvent")
  fun getIgnoredEventsForAll(): List<IgnoredCalendarEvent>

  /**
   * Clears all saved rows first, so afterwards the table holds just the given calendar ids; an
   * empty list leaves it empty.
   */
  fun setSyncedCalendars(cals: List<InternalCalendar>) {
    clearEntries()
    insertEntries(*cals.map { SavedCalendar(it.id) }.toTypedArray())
  }
}
