/*
 * Builds the Notes_DB database, with a new instance on each call, and hands out its NoteDao; a
 * version change without a migration drops and recreates the tables, losing stored notes.
 */
package com.garrebex.core.data.database.notes

import android.content.Context
import androidx.room.Room

object NotesDatabaseModule {

    fun provideNotesDatabaseInstance(context: Context): NotesDatabase =
        Room.databaseBuilder(context, NotesDatabase::class.java, "Notes_DB").fallbackToDestructiveMigration()
            .build()

    fun provideNoteDao(database: NotesDatabase): NoteDao =
        database.noteDao()
}
