/*
 * Room database that declares seven entity tables and exposes six DAOs, whose implementations Room
 * generates.
 */
package com.garrebex.core.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Raising the version without a migration hits the destructive fallback set in DataBaseModule,
 * which wipes stored rows.
 */
@Database(
  entities = [
    UnsentItem::class,
    Profile::class,
    IconData::class,
    CalendarEvent::class,
    IgnoredCalendarEvent::class,
    SavedCalendar::class,
    UnsentAction::class],
  version = 7
)
abstract class DataBase : RoomDatabase() {
  abstract fun checklistItemDao(): UnsentItemDao
  abstract fun profileDao(): ProfileDao
  abstract fun iconDao(): IconDao
  abstract fun calendarEventDao(): CalendarEventDao
  abstract fun tiimoActivityDao(): TiimoActivityDao
  abstract fun unsentActionDao(): UnsentActionDao
}
