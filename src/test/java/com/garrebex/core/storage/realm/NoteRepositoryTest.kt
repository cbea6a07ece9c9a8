/*
 * Saves, reads, edits and deletes one note through the note repository over the Realm app,
 * checking each step through observeNotes. The icon DAO does nothing and returns empty lists, so
 * no icon data takes part.
 */
package com.garrebex.core.storage.realm

import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.database.IconDao
import com.garrebex.core.data.model.Checklist
import com.garrebex.core.data.model.ChecklistItem
import com.garrebex.core.data.model.Note
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoteRepositoryTest {
    private val icons = object : IconDao {
        override fun insert(icon: Icon) = Unit
        override fun getAllIcons() = emptyList<Icon>()
        override fun getIcons(ids: List<String>) = emptyList<Icon>()
        override fun deleteIcon(combineId: String) = Unit
        override fun nuke() = Unit
    }

    private val repository = NoteRepositoryModule_ProvideNoteRepositoryFactory
        .provideNoteRepository(RealmModule_ProvideAppFactory.provideApp(), icons)

    @Test
    fun noteIsSavedEditedAndDeletedForItsProfile() = runBlocking {
        val checklist = Checklist(isCollapsed = false, items = listOf(ChecklistItem(title = "Milk", color = 0xFF112233.toInt(), isChecked = true)))
        val saved = repository.add(Note(profileId = "profile-1", title = "Shopping", description = "after work", color = 0xFF428DFF.toInt(), checklist = checklist, position = 2))
        // add returns the note with a userId filled in, and the id it returns is used to find the
        // note afterwards.
        assertTrue(saved.userId.isNotEmpty())

        val read = repository.observeNotes().first().single { it.id == saved.id }
        // Comparing whole Note values checks that every field comes back as written, including the
        // checklist and the position.
        assertEquals(Note(saved.id, saved.userId, "profile-1", "Shopping", "after work", null, 0xFF428DFF.toInt(), checklist, 2), read)

        repository.edit(read.copy(title = "Groceries"))
        // Filtering rather than calling single gives a list, which must hold exactly the one new
        // title.
        assertEquals(listOf("Groceries"), repository.observeNotes().first().filter { it.id == saved.id }.map { it.title })

        repository.delete(read)
        // observeNotes may hold other notes, so only the absence of this id is checked.
        assertTrue(repository.observeNotes().first().none { it.id == saved.id })
    }
}
