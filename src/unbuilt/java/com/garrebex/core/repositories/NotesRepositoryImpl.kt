/*
 * Keeps the selected profile's notes in the NoteDao and returns every outcome as a Resource built
 * by a ResponseHandler. Each save first looks up the selected profile id in ProfileDataStore and
 * writes it onto the notes as uid. Deletion skips that lookup. On the first read, if no notes
 * exist and the hasSetupNotes preference is unset, two starter notes are inserted and the flag is
 * set. Any exception, including a missing profile, comes back as a failure Resource instead of
 * being thrown.
 */
package com.garrebex.core.repositories

import android.app.Application
import android.graphics.Color
import com.garrebex.core.R
import com.garrebex.core.database.Icon
import com.garrebex.core.database.IconType
import com.garrebex.core.database.notes.NoteDao
import com.garrebex.core.database.notes.NoteEntity
import com.garrebex.core.util.NoSelectedProfileException
import com.garrebex.core.util.PreferenceWrapper
import com.garrebex.core.util.Resource
import com.garrebex.core.util.datastore.profile.ProfileDataStore
import com.garrebex.core.webapi.util.ResponseHandler

class NotesRepositoryImpl(private val noteDao: NoteDao,
                          private val profileDataStore: ProfileDataStore,
                          private val preferenceWrapper: PreferenceWrapper,
                          private val application: Application): NotesRepository {

    /**
     * Builds the two starter notes with fixed ids 0 and 1 and matching positions. Their uid is
     * left blank here and filled with the selected profile id in getNotes before insertion. Their
     * text is read from string resources each time this is called, so it follows the current
     * locale.
     */
    private fun getDefaultNotes() = listOf(
            NoteEntity(
                    id = 0,
                    uid = "",
                    position = 0,
                    content = application.getString(R.string.Get_thoughts_and_future_tasks_out_of_your_head_by),
                    icon = Icon.NO_ICON.copy(link = "https://tiimoprod1icons.azureedge.net/128x128/memo.png", name = "memo", iconType = IconType.TiimoIcon),
                    backgroundColor = Color.parseColor("#FFF7DD")),
            NoteEntity(
                    id = 1,
                    uid = "",
                    position = 1,
                    content = application.getString(R.string.Dont_like_the_title_Notes_You_can_edit_it_and_call),
                    icon = Icon.NO_ICON.copy(link = "https://tiimoprod1icons.azureedge.net/512x512/paintbrush.png", name = "paintbrush", iconType = IconType.TiimoIcon),
                    backgroundColor = Color.parseColor("#D4CEF9"))
    )

    private val responseHandler = ResponseHandler()

    override suspend fun getNotes(): Resource<List<NoteEntity>> {
        return try {
            val userId = profileDataStore.getSelectedProfileId() ?: throw NoSelectedProfileException()
            val response = noteDao.getNotes(userId)

            val result: List<NoteEntity>

            // Seeding needs both an empty result and the unset flag. A user who later deletes
            // every note gets an empty list, not the starter notes again.
            if (response.isEmpty() && !preferenceWrapper.hasSetupNotes) {
                result = getDefaultNotes().map { it.copy(uid = userId) }
                noteDao.insertNotes(result)
                // The flag is set only after insertNotes returns. If the insert throws, the flag
                // stays unset and the next call tries seeding again.
                preferenceWrapper.hasSetupNotes = true
            } else { //Has setup notes at some point, we show what we have.
                // The else branch is also taken when notes are empty but the flag is set, so
                // callers must handle an empty list.
                result = response
            }

            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            // Catching Exception turns NoSelectedProfileException and any DAO failure into a
            // failure Resource, so callers never see these throw.
            responseHandler.handleException(e)
        }
    }

    override suspend fun saveNote(note: NoteEntity): Resource<Unit> {
        return try {
            val userId = profileDataStore.getSelectedProfileId() ?: throw NoSelectedProfileException()
            // Any uid the caller set is replaced, so the note is stored under whichever profile is
            // selected at the moment of the call.
            val noteToSave = note.copy(uid = userId)

            noteDao.insert(noteToSave)
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun saveNotes(notes: List<NoteEntity>): Resource<Unit> {
        return try {
            val userId = profileDataStore.getSelectedProfileId() ?: throw NoSelectedProfileException()
            // Every note in the batch gets the same selected-profile uid. An empty list still
            // resolves the profile and passes an empty list to insertNotes.
            val notesToSave = notes.map { it.copy(uid = userId) }

            noteDao.insertNotes(notesToSave)
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun deleteNote(note: NoteEntity): Resource<Unit> {
        return try {
            // The note goes to the DAO unchanged, with no check against the selected profile and
            // no need for one to be selected.
            noteDao.delete(note)
            responseHandler.handleSuccess(Unit)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

}
