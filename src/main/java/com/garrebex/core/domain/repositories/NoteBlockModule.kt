/*
 * Builds a NoteBlock from a note repository, profile data source, note DAO and a dispatcher marked
 * @DefaultDispatcher, and returns a new instance on every call.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.database.notes.NoteDao
import com.garrebex.core.storage.datastore.profile.ProfileDataSource
import com.garrebex.core.storage.realm.NoteRepository
import com.garrebex.core.util.DefaultDispatcher
import kotlinx.coroutines.CoroutineDispatcher

class NoteBlockModule {
    fun provideNoteBlock(
        noteRepository: NoteRepository,
        profileDataSource: ProfileDataSource,
        noteDao: NoteDao,
        @DefaultDispatcher dispatcher: CoroutineDispatcher
    ): NoteBlock = NoteBlock(noteRepository, profileDataSource, noteDao, dispatcher)
}
