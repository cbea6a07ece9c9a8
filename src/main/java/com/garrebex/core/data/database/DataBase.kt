/*
 * Room database that exposes the five DAOs used by the data layer.
 */
package com.garrebex.core.data.database

import androidx.room.RoomDatabase

abstract class DataBase : RoomDatabase() {
	abstract fun tiimoActivityDao(): TiimoActivityDao
	/**
	 * Despite its name, this returns UnsentItemDao.
	 */
	abstract fun checklistItemDao(): UnsentItemDao
	abstract fun iconDao(): IconDao
	abstract fun calendarEventDao(): CalendarEventDao
	abstract fun unsentActionDao(): UnsentActionDao
}
