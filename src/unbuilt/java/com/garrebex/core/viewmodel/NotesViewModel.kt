/*
 * Holds the notes list for the screen and keeps it in step with NotesRepository: each change is
 * saved first, and only on success is the LiveData list updated, either by patching the cached
 * list or by refetching it. Failures are posted to the inherited exception LiveData. Finishing a
 * note deletes it and opens a 6-second undo window. lastNoteFinished holds that note until the
 * timer's onFinish clears it or undoLastFinish saves it back. One-shot UI actions go out as
 * Event-wrapped NoteEvents.
 */
package com.garrebex.core.viewmodel

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrebex.core.database.Icon
import com.garrebex.core.database.notes.NoteEntity
import com.garrebex.core.repositories.NotesRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.PreferenceWrapper
import com.garrebex.core.util.Resource.Success
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.NoteEvent
import kotlinx.coroutines.launch

class NotesViewModel(
    private val preferenceWrapper: PreferenceWrapper,
    private val notesRepository: NotesRepository,
    application: Application
) : TiimoAndroidViewModel(application) {

    /**
     * Cached copy of the notes. setNote, finishNote and undoLastFinish build their new lists from
     * its current value, so they rely on fetchNotes having filled it.
     */
    private val _notes = MutableLiveData<List<NoteEntity>>()
    val notes: LiveData<List<NoteEntity>> = _notes

    private val _noteEvents = MutableLiveData<Event<NoteEvent>>()
    val noteEvents: LiveData<Event<NoteEvent>> = _noteEvents

    /**
     * Remaining undo time in milliseconds; 0 means no undo window is open.
     */
    private val _milliSecondsLeftForUndo = MutableLiveData(0L)

    /**
     * The note deleted by the last successful finishNote; it is non-null only while it can still
     * be restored.
     */
    private var lastNoteFinished: NoteEntity? = null

    // Window during which a finished note can still be restored
    private var deleteCountDownTimer = object :
        CountDownTimer(
            6000L,
            100L
        ) {
        // Called about every 100 ms across the 6000 ms window, so the posted value steps down
        // toward 0.
        override fun onTick(millisUntilFinished: Long) {
            _milliSecondsLeftForUndo.postValue(millisUntilFinished)
        }

        override fun onFinish() {
            _milliSecondsLeftForUndo.postValue(0)
            // Closing the window drops the note, so a later undoLastFinish returns without doing
            // anything.
            lastNoteFinished = null
        }
    }

    fun openAddNote() {
        _noteEvents.postValue(Event(NoteEvent.OpenAddNote))
    }

    /**
     * Saves one edited note, then swaps it into the cached list by matching id, keeping its
     * position. If the list was never loaded, newList is null and null is posted.
     */
    private fun setNote(entity: NoteEntity) {
        viewModelScope.launch {
            when (val response = notesRepository.saveNote(entity)) {
                is Error -> exception.postValue(response.exception)
                is Success -> {
                    val newList = notes.value?.map { it ->
                        if (it.id == entity.id) {
                            entity
                        } else {
                            it
                        }
                    }
                    _notes.postValue(newList)
                }
            }
        }
    }

    fun addNote(title: String) {
        viewModelScope.launch {
            // A new note's order is the current list size, so with 3 notes it gets order 3. After
            // the save the list is reloaded from the repository rather than patched.
            val newNote = NoteEntity(
                contentDescription = "",
                title = title,
                order = notes.value?.size ?: 0
            )
            when (val response = notesRepository.saveNote(newNote)) {
                is Error -> exception.postValue(response.exception)
                is Success -> {
                    fetchNotes()
                }
            }
        }
    }

    fun fetchNotes() {
        viewModelScope.launch {
            when (val response = notesRepository.getNotes()) {
                is Error -> exception.postValue(response.exception)
                is Success -> {
                    // A null payload becomes an empty list.
                    _notes.postValue(response.data ?: listOf())
                }
            }
        }
    }

    fun finishNote(note: NoteEntity) {
        viewModelScope.launch {
            when (val response = notesRepository.deleteNote(note)) {
                is Error -> exception.postValue(response.exception)
                is Success -> {
                    // Remembered before the timer starts so that undoLastFinish can save it back
                    // within the window.
                    lastNoteFinished = note
                    // Removes every entry with the same id; with no cached list the result is
                    // empty.
                    val newList = notes.value?.filterNot { it.id == note.id } ?: listOf()
                    _notes.postValue(newList)
                    deleteCountDownTimer.start()
                }
            }
        }
    }

    /**
     * Reads and writes go straight through to PreferenceWrapper, so no copy is kept in this
     * ViewModel.
     */
    var featureTitle: String
        get() = preferenceWrapper.notesFeatureTitle
        set(value) {
            preferenceWrapper.notesFeatureTitle = value
        }

    fun setNoteColor(note: NoteEntity, selection: Int) {
        setNote(note.copy(color = selection))
    }

    fun setNoteIcon(note: NoteEntity, newIcon: Icon) {
        setNote(note.copy(icon = newIcon))
    }

    fun setNoteTitle(note: NoteEntity, newNoteTitle: String) {
        setNote(note.copy(title = newNoteTitle))
    }

    fun setNotes(data: List<NoteEntity>) {
        viewModelScope.launch {
            when (val response = notesRepository.saveNotes(data)) {
                is Error -> exception.postValue(response.exception)
                is Success -> {
                    _notes.postValue(data)
                }
            }
        }
    }

    fun undoLastFinish() {
        // Nothing to restore once the timer has finished or a previous undo has started.
        val noteToUndo = lastNoteFinished ?: return
        // Cleared before the coroutine runs, so a second call while the save is in flight finds
        // null and returns.
        lastNoteFinished = null
        viewModelScope.launch {
            when (val response = notesRepository.saveNote(noteToUndo)) {
                is Error -> {
                    // On failure the note is put back, so undo can be tried again while the timer
                    // is still running.
                    lastNoteFinished = noteToUndo
                    exception.postValue(response.exception)
                }
                is Success -> {
                    // Cancelling keeps onFinish from running later and resetting the state.
                    deleteCountDownTimer.cancel()
                    _milliSecondsLeftForUndo.postValue(0)
                    // The restored note is appended at the end, not at its old position.
                    val newList = (notes.value ?: listOf()) + listOf(noteToUndo)
                    _notes.postValue(newList)
                    lastNoteFinished = null
                }
            }
        }
    }
}
