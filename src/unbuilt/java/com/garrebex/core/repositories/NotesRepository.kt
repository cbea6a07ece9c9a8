/*
 * Declares suspend operations to save one or many notes, list them and delete one, each reporting
 * a Resource.
 */
package com.garrebex.core.repositories

import com.garrebex.core.database.notes.NoteEntity
import com.garrebex.core.util.Resource

interface NotesRepository {

    suspend fun saveNote(note: NoteEntity): Resource<Unit>

    suspend fun saveNotes(notes: List<NoteEntity>): Resource<Unit>

    suspend fun getNotes(): Resource<List<NoteEntity>>

    suspend fun deleteNote(note: NoteEntity): Resource<Unit>
}
