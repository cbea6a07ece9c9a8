/*
 * Edits a calendar-sourced activity by unlinking it and creating a new activity from the form,
 * reusing EditActivityViewModel for loading and state. All three save paths call
 * unlinkAndCreateActivity with the current activity and getCreateDto. Success either dismisses the
 * form or reports back through the callback, and an Error result is posted to exception.
 */
package com.garrebex.core.viewmodel.activityform

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.garrebex.core.R
import com.garrebex.core.database.RecurrenceType
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.repositories.NotesRepository
import com.garrebex.core.util.Resource
import com.garrebex.core.util.livedata.ActivityFormEvent
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.viewmodel.ThemeViewModel
import com.garrebex.core.views.EditRecurrenceConfirmDialog

class CalendarActivityFormViewModel(private val repo: ActivityRepository,
                                    private val themeViewModel: ThemeViewModel,
                                    notesRepository: NotesRepository,
                                    application: Application) : EditActivityViewModel(repo, notesRepository, themeViewModel, application) {

    override val canChangeActivityToNote = false
    override val saveButtonText: String = application.getString(R.string.Save_and_unlink)
    override val saveButtonIcon: Drawable? = ContextCompat.getDrawable(application, R.drawable.ic_link_off)

    /**
     * Only a NO_REPEAT activity skips the dialog; any other recurrence, including a null activity,
     * gets the recurrence confirmation dialog, which is given onSave.
     */
    override fun getConfirmationDialog(context: Context, onSave: (result: Boolean?, recurrenceType: Int?) -> Unit): DialogFragment? {
        when (activity?.recurrenceType) {
            RecurrenceType.NO_REPEAT -> return null
        }
        return EditRecurrenceConfirmDialog.newInstance(this, themeViewModel, onSave)
    }

    /**
     * Passes true as the third argument, where saveInstance and submit pass false; with no
     * activity loaded it does nothing.
     */
    override suspend fun saveAllRecurrent() {
        activity ?: return
        // Results other than Success or Error are ignored.
        when (val result = repo.unlinkAndCreateActivity(activity!!, getCreateDto(), true)) {
            is Resource.Success -> postEvent(Event(ActivityFormEvent.Dismiss))
            is com.garrebex.core.util.Error -> exception.postValue(result.exception)
        }
    }

    override suspend fun saveInstance() {
        activity ?: return
        when (val result = repo.unlinkAndCreateActivity(activity!!, getCreateDto(), false)) {
            is Resource.Success -> postEvent(Event(ActivityFormEvent.Dismiss))
            is com.garrebex.core.util.Error -> exception.postValue(result.exception)
        }
    }

    /**
     * Unlike the save methods, success is reported by calling onResponse(true, null) instead of
     * posting Dismiss; on error or with no activity, onResponse is not called.
     */
    override suspend fun submit(onResponse: (Boolean?, Int?) -> Unit) {
        activity ?: return
        when (val result = repo.unlinkAndCreateActivity(activity!!, getCreateDto(), false)) {
            is Resource.Success -> onResponse(true, null)
            is com.garrebex.core.util.Error -> exception.postValue(result.exception)
        }
    }
}
