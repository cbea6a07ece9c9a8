/*
 * Keeps a live list of the current profile's notes and writes note changes to the note repository.
 * On construction, a coroutine combines the profile flow with the repository's note flow. Each
 * emission records the profile id, copies legacy database notes while the profile is unmigrated,
 * and publishes the filtered, sorted notes. The add, edit and delete methods write through the
 * repository, and its flow carries the results back into the list.
 */
package com.garrebex.core.domain.repositories

import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.database.IconType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.notes.NoteDao
import com.garrebex.core.data.database.notes.toNote
import com.garrebex.core.data.model.Checklist
import com.garrebex.core.data.model.Note
import com.garrebex.core.data.webapi.util.ResponseHandler
import com.garrebex.core.storage.datastore.profile.ProfileDataSource
import com.garrebex.core.storage.realm.NoteRepository
import com.garrebex.core.storage.realm.model.ext.toColor
import com.garrebex.core.util.DefaultDispatcher

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class NoteBlock(
    private val repository: NoteRepository,
    private val profileDataSource: ProfileDataSource,
    private val noteDao: NoteDao,
    @DefaultDispatcher
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * Assigned only inside the combine block, so it stays uninitialized, and reading it throws,
     * until both the profile flow and the note flow have emitted at least once.
     */
    lateinit var profileId: String

    private val _notes = MutableStateFlow<List<Note>>(emptyList())

    val notes: StateFlow<List<Note>> = _notes

    init {
        CoroutineScope(dispatcher).launch {
            // combine reruns this block whenever either flow emits, so the migration check repeats
            // on every note change until the profile reports it as migrated.
            combine(
                profileDataSource.profile,
                repository.observeNotes(),
            ) { profile, searchResult ->

                this@NoteBlock.profileId = profile.id

                // Move notes from the legacy database into the repository once per profile
                if (!profile.isMigratedToRealm) {
                    val notes = noteDao.getNotes(profile.id)
                    // Each legacy row is deleted right after its copy is stored, so a failure keeps
                    // only the uncopied rows and a retry never copies a note twice. The flag is set
                    // only after all are copied, so this branch runs until the profile reports it
                    // as migrated.
                    val copied = try {
                        notes.forEach {
                            repository.add(it.toNote().copy(profileId = profileId))
                            noteDao.delete(it)
                        }
                        true
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        false
                    }
                    if (copied) profileDataSource.updateMigration()
                }

                // Notes with a blank profile id are shown for every profile; with profile p1,
                // notes tagged p1 or blank pass and p2 is dropped, then the lowest position comes
                // first.
                searchResult
                    .filter { it.profileId == profile.id || it.profileId.isBlank() }
                    .sortedBy { it.position }
            }.collect(_notes::emit)
        }
    }

    /**
     * Stamps the current profile id over whatever id the note carries.
     */
    suspend fun addNote(note: Note) = ResponseHandler {
        repository.add(note.copy(profileId = this.profileId))
    }

    /**
     * Builds a checklist only when the activity has checklist items, and an icon only when it has
     * an icon id, with empty strings filling the icon fields the activity lacks.
     */
    suspend fun addNote(activity: TiimoActivity) = ResponseHandler {
        repository.add(
            Note(
                title = activity.title,
                description = activity.description,
                profileId = profileId,
                checklist = activity.checklistItems?.let {
                    Checklist(
                        items = it.map { checklistItem ->
                            com.garrebex.core.data.model.ChecklistItem(
                                title = checklistItem.title ?: "",
                                iconId = checklistItem.iconId,
                                iconType = checklistItem.iconType?.type,
                                iconUrl = checklistItem.iconUrl,
                                color = checklistItem.color.toColor(),
                                isChecked = checklistItem.isChecked
                            )
                        }
                    )
                },
                icon = activity.iconId?.let { Icon("", it, activity.iconUrl ?: "", "", "", activity.iconType ?: IconType.None) },
                color = activity.color
            )
        )
    }

    /**
     * Notes are added one at a time, so a failure partway leaves the earlier notes stored.
     */
    suspend fun addNotes(notes: List<Note>) = ResponseHandler {
        notes.map { it.copy(profileId = profileId) }.forEach { repository.add(it) }
    }

    suspend fun deleteNote(note: Note) = ResponseHandler {
        repository.delete(note)
    }

    suspend fun editNote(note: Note) = ResponseHandler {
        repository.edit(note)
    }

    /**
     * Rewrites positions from list order, so passing [A, B, C] stores A at 0, B at 1 and C at 2,
     * which the sort in the notes flow then reproduces.
     */
    suspend fun editNotes(notes: List<Note>) = ResponseHandler {
        notes.forEachIndexed { position, note ->
            repository.edit(note.copy(position = position))
        }
    }
}
