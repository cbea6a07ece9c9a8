/*
 * Room database with the single NoteEntity table at schema version 1, reached through noteDao().
 */
package com.garrebex.core.database.notes

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * exportSchema makes Room write the schema to a JSON file at build time when a schema location is
 * configured.
 */
@Database(
    entities = [NoteEntity::class],
    version = 1,
    exportSchema = true
)
@TypeConverters(Converter::class)
abstract class NotesDatabase : RoomDatabase() {
    abstract fun noteDao(): NoteDao
}
