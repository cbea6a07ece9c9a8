/*
 * Dagger module that builds two Room databases from the constructor's context and hands out their
 * DAOs. Each database provider is a singleton, so every DAO provider gets the same database
 * instance and simply delegates to it. DAO providers carry no scope themselves. The class and its
 * providers are open, so a subclass can override them.
 */
package com.garrebex.core.database

import android.content.Context
import androidx.room.Room
import com.garrebex.core.database.notes.NoteDao
import com.garrebex.core.database.notes.NotesDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class DataBaseModule(private val ctx: Context) {
  @Provides
  @Singleton
  open fun provideNotesDatabaseInstance(): NotesDatabase {
    // With no migration for a version change, tables are dropped and recreated, so stored notes
    // are lost.
    return Room.databaseBuilder(ctx, NotesDatabase::class.java, "Notes_DB")
      .fallbackToDestructiveMigration()
      .build()
  }

  @Provides
  open fun provideNoteDao(database: NotesDatabase): NoteDao = database.noteDao()

  @Provides
  @Singleton
  open fun provideDatabaseInstance(): DataBase {
    // Uses a file name separate from the notes database and also falls back destructively on
    // schema changes.
    return Room.databaseBuilder(ctx, DataBase::class.java, "Tiimo_DB3")
      .e()
      .c()
      .fallbackToDestructiveMigration()
      .build()
  }

  /**
   * Despite the method name, this supplies UnsentItemDao.
   */
  @Provides
  open fun provideUnsentItemDao(database: DataBase): UnsentItemDao = database.checklistItemDao()

  @Provides
  open fun provideProfileDao(database: DataBase): ProfileDao = database.profileDao()

  @Provides
  open fun provideIconDao(database: DataBase): IconDao = database.iconDao()

  @Provides
  open fun provideCalendarEventDao(database: DataBase): CalendarEventDao = database.calendarEventDao()

  @Provides
  open fun provideTiimoActivityDao(database: DataBase): TiimoActivityDao = database.tiimoActivityDao()

  @Provides
  open fun provideUnsentActionDao(database: DataBase): UnsentActionDao = database.unsentActionDao()
}
