/*
 * Room database at schema version 1 holding only the Note table and exposing its DAO.
 */
package com.garrebex.core.data.database.notes

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [NoteEntity::class], version = 1)

abstract class NotesDatabase : RoomDatabase() {
    abstract fun noteDao(): NoteDao
}
