/*
 * Builds the database and hands out its DAOs. Each DAO provider needs a database created by
 * provideDatabaseInstance.
 */
package com.garrebex.core.data.database

import android.content.Context

import androidx.room.Room

class DataBaseModule {
	/**
	 * A new instance is built on each call. Queries are allowed on the main thread, and other
	 * instances are notified when tables change. A schema version change with no migration drops
	 * all stored data.
	 */
	fun provideDatabaseInstance(context: Context): DataBase {
		return Room.databaseBuilder(context, DataBase::class.java, "Tiimo_DB3").enableMultiInstanceInvalidation().allowMainThreadQueries().fallbackToDestructiveMigration().build()
	}

	fun provideTiimoActivityDao(database: DataBase): TiimoActivityDao {
		return database.tiimoActivityDao()
	}

	fun provideIconDao(database: DataBase): IconDao {
		return database.iconDao()
	}

	fun provideUnsentItemDao(database: DataBase): UnsentItemDao {
		return database.checklistItemDao()
	}

	fun provideCalendarEventDao(database: DataBase): CalendarEventDao {
		return database.calendarEventDao()
	}

	fun provideUnsentActionDao(database: DataBase): UnsentActionDao {
		return database.unsentActionDao()
	}
}
