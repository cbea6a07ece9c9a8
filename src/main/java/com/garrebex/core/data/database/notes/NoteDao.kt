/*
 * Room DAO for the Note table; inserts replace any row with the same id, and reads return only one
 * owner profile's notes.
 */
package com.garrebex.core.data.database.notes

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NoteDao {

    /**
     * Returns the SQLite rowid of the written row, which matches id for this integer key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(note: NoteEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotes(notes: List<NoteEntity>)

    @Query("SELECT * FROM Note where ownerProfileId = :profileId")
    fun getNotes(profileId: String): List<NoteEntity>

    @Delete
    fun delete(note: NoteEntity)
}
