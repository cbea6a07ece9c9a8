/*
 * Keeps notes in a synced Realm database and converts between Note and NoteObject in both
 * directions. The realm opens lazily on first use. It signs in anonymously if no user exists,
 * subscribes to that user's notes and waits for initial remote data. add, edit and delete each run
 * inside a write transaction. add and edit convert the stored object back through toNotes.
 * observeNotes emits the user's notes again whenever the query results change.
 */
package com.garrebex.core.storage.realm

import com.garrebex.core.data.database.IconDao
import com.garrebex.core.data.model.Note
import com.garrebex.core.data.model.toChecklist
import com.garrebex.core.data.model.toNoteObject
import com.garrebex.core.storage.realm.model.ChecklistItemObject
import com.garrebex.core.storage.realm.model.ChecklistObject
import com.garrebex.core.storage.realm.model.NoteObject
import com.garrebex.core.storage.realm.model.NoteObject.Companion.update
import com.garrebex.core.storage.realm.model.ext.toColor
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import io.realm.kotlin.mongodb.App
import io.realm.kotlin.mongodb.Credentials
import io.realm.kotlin.mongodb.sync.SyncConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class NoteRepository(
    private val app: App,
    private val iconDao: IconDao,
) {
    /**
     * The first access may block the calling thread through runBlocking while logging in.
     */
    private val realm: Realm by lazy {
        // Fall back to an anonymous login when no user is signed in
        val user = try {
            // The !! throws when there is no current user, and the catch turns that into an
            // anonymous login.
            app.currentUser!!
        } catch (e: Exception) {
            runBlocking { app.login(Credentials.anonymous()) }
        }
        val config = SyncConfiguration.Builder(
            user,
            schema = setOf(NoteObject::class, ChecklistObject::class, ChecklistItemObject::class)
        )
            .initialSubscriptions { subscriptions ->
                val currentUser = app.currentUser!!
                // Only notes whose userId matches the user signed in when the subscription is
                // built are synced.
                add(subscriptions.query<NoteObject>("userId == $0", currentUser.id))
            }.waitForInitialRemoteData().build()

        Realm.open(config)
    }

    suspend fun add(note: Note): Note {
        return realm.write {
            // Any userId already on the note is replaced, so a stored note always belongs to the
            // signed-in user.
            val noteObject = note.copy(userId = app.currentUser!!.id).toNoteObject()
            copyToRealm(noteObject)
        }.toNotes()
    }


    suspend fun delete(note: Note) {
        realm.write {
            // first() throws when no note has this id, which aborts the write.
            val oldNote = query<NoteObject>("_id == $0", note.id).find().first()
            delete(oldNote)
        }
    }

    suspend fun edit(note: Note): Note {
        return realm.write {
            val existing = query<NoteObject>("_id == $0", note.id).find().first()
            // The object that copyToRealm returns is what gets converted back and returned.
            val updateNote = existing.update(note.toNoteObject())
            copyToRealm(updateNote)
        }.toNotes()
    }

    fun observeNotes(): Flow<List<Note>> {
        // The filter is fixed to the user signed in at call time, so a later sign-in does not
        // change it.
        val currentUserId = app.currentUser?.id ?: ""
        return realm.query<NoteObject>("userId == $0", currentUserId).asFlow()
            .map { it.list.map { it.toNotes() } }
    }

    /**
     * Each conversion with an iconId queries IconDao, so icon is null when no icon matches.
     */
    private fun NoteObject.toNotes(): Note {
        return Note(
            id = _id,
            userId = userId,
            profileId = profileId,
            title = title,
            description = text ?: "",
            icon = iconId?.let { iconDao.getIcons(listOf(it)).firstOrNull() },
            color = color.toColor(),
            checklist = checklist?.toChecklist(),
            position = position
        )
    }
}
