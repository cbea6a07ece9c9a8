/*
 * Room access to NoteEntity rows: single inserts, bulk upserts, deletion by primary key, and
 * lookup of one profile's notes. Every call suspends.
 */
package com.garrebex.core.database.notes

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NoteDao {
    /**
     * The default ABORT strategy makes inserting a note whose nonzero id already exists throw
     * instead of replacing it.
     */
    @Insert
    suspend fun insert(note: NoteEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotes(notes: List<NoteEntity>)

    @Delete
    suspend fun delete(note: NoteEntity)

    /**
     * Returns an empty list when the profile owns no notes.
     */
    @Query("SELECT * FROM NoteEntity WHERE ownerProfileId = :profileId")
    suspend fun getNotes(profileId: String): List<NoteEntity>
}
