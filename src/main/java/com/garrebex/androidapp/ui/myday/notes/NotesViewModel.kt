/*
 * Backs the notes screen: it shows the note list from noteBlock as LiveData and sends creates,
 * edits and deletes to noteBlock in viewModelScope coroutines. Any Error result puts its exception
 * into the inherited stateHolder. A successful delete keeps the note in deletedNote and starts a
 * six-second countdown; when the countdown ends, deletedNote is cleared. Access to adding notes is
 * checked once at construction to set canAdd.
 */
package com.garrebex.androidapp.ui.myday.notes

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garrebex.androidapp.ui.TiimoAndroidViewModel
import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.model.Note
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.repositories.NoteBlock
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.util.livedata.NoteEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class NotesViewModel(
    private val preferenceWrapper: PreferenceWrapper,
    private val noteBlock: NoteBlock,
    private val configurationRepository: ConfigurationRepository,
    private val trackingRepository: TrackingRepository,
    application: Application
) : TiimoAndroidViewModel(application) {

    /**
     * Collects the noteBlock.notes flow while the LiveData has active observers, using the
     * ViewModel scope's context.
     */
    private val notesLiveData = noteBlock.notes.asLiveData(viewModelScope.coroutineContext)
    /**
     * Holds the most recently deleted note only between a successful delete and the end of the
     * countdown.
     */
    private var deletedNote: Note? = null

    val notes: LiveData<List<Note>> = notesLiveData
    private val addNoteEvent = MutableLiveData<Event<NoteEvent>>()
    val addNoteEventLiveData: LiveData<Event<NoteEvent>> = addNoteEvent
    private val timerMillis = MutableLiveData(0L)

    // Undo window after a note is deleted
    private var countDownTimer = object : CountDownTimer(6000L, 100L) {
        override fun onFinish() {
            // Ending the countdown resets the remaining time to zero and forgets the deleted note,
            // which closes the window.
            timerMillis.value = 0L
            deletedNote = null
        }

        override fun onTick(millisUntilFinished: Long) {
            // Ticks every 100 ms, so timerMillis steps down from about 6000 toward 0 over six
            // seconds.
            timerMillis.value = millisUntilFinished
        }
    }

    /**
     * Starts false, so adding stays disabled until checkAddNoteAccess finishes.
     */
    val canAdd = MutableLiveData(false)

    /**
     * The notes dialog's text field (two-way bound) and whether it shows the field or its prompt;
     * the prompt toggles between the two.
     */
    var note: String = ""
    private val shouldShowNoteData = MutableLiveData(false)
    val shouldShowNote: LiveData<Boolean> = shouldShowNoteData

    fun toggleNoteVisibility() {
        // A null value counts as false, so the first toggle shows the field.
        shouldShowNoteData.value = !(shouldShowNoteData.value ?: false)
    }

    init {
        checkAddNoteAccess()
    }

    fun notesFeatureTitle(): String {
        return preferenceWrapper.notesFeatureTitle
    }

    fun trackPageViewed() {
        // Runs on the IO dispatcher so the tracking call stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            trackingRepository.trackEvent(TrackingEvent.PageViewedEvent.Notes)
        }
    }

    fun openAddNote() {
        addNoteEvent.value = Event(NoteEvent.OpenAddNote)
    }

    fun setNotesFeatureTitle(value: String) {
        preferenceWrapper.notesFeatureTitle = value
    }

    fun changeColor(note: Note, newColor: Int) {
        // copy leaves the caller's Note unchanged; the modified copy is what gets saved.
        note.copy(color = newColor).updateNote()
    }

    fun changeIcon(note: Note, newIcon: Icon) {
        note.copy(icon = newIcon).updateNote()
    }

    fun changeTitle(note: Note, newNoteTitle: String) {
        note.copy(title = newNoteTitle).updateNote()
    }

    fun editNotes(data: List<Note>) {
        viewModelScope.launch {
            val result = noteBlock.editNotes(data)
            // Only errors are reported; any other result leaves the visible state as it is.
            if (result is Error) {
                stateHolder.value = result.exception
            } else {
                val isSuccess = result is Resource.Success
            }
        }
    }

    fun createNote(title: String) {
        viewModelScope.launch {
            // Create a note item.
            val note = Note(title = title)
            val result = noteBlock.addNote(note)

            if (result is Error) {
                stateHolder.value = result.exception
            } else if (result is Resource.Success) {
                // Tracked only on Success, so a result that is neither Error nor Success is
                // neither tracked nor reported.
                trackingRepository.trackEvent(TrackingEvent.FeatureInteractedEvent.NoteCreated)
            }
        }
    }

    fun checkAddNoteAccess() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value here directly is
            // allowed.
            canAdd.value = configurationRepository.hasAccessToFeature(FeatureTypeId.AddNotes)
        }
    }

    /**
     * Shared by the change helpers so that each one saves its modified copy the same way.
     */
    private fun Note.updateNote() {
        viewModelScope.launch {
            val result = noteBlock.editNote(this@updateNote)
            if (result is Error) {
                stateHolder.value = result.exception
            } else {
                val isSuccess = result is Resource.Success
            }
        }
    }

    fun deleteNote(note: Note) {
        viewModelScope.launch {
            val result = noteBlock.deleteNote(note)
            // Results that are neither Error nor Success fall through with no effect.
            when (result) {
                is Error -> {
                    stateHolder.value = result.exception
                }

                is Resource.Success -> {
                    // A second successful delete inside the window replaces the stored note.
                    deletedNote = note
                    countDownTimer.start()
                }
            }
        }
    }
}
