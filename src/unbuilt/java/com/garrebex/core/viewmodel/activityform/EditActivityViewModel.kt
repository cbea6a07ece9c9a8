/*
 * Holds the editable state of an existing activity for the activity form and sends the edits back
 * through the repositories. setFrom has to run first: it loads a TiimoActivity into the LiveData
 * fields and keeps a copy in oldActivity. That copy is the baseline for getHasChanges and decides
 * whether an update is limited to one date. The setters write form input into the private
 * MutableLiveData, and getUpdateDto reads the public LiveData to build the ActivityUpdateDto that
 * submit and saveAllRecurrent send. Repository failures are posted to exception, and successful
 * deletes and saves post a Dismiss form event.
 */
package com.garrebex.core.viewmodel.activityform

import android.app.Application
import android.content.Context
import android.graphics.Color

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garrebex.core.R
import com.garrebex.core.database.ChecklistItem
import com.garrebex.core.database.Icon
import com.garrebex.core.database.RecurrenceType
import com.garrebex.core.database.Repetition
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.database.notes.NoteEntity
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.repositories.NotesRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.getAsCreateDto
import com.garrebex.core.util.livedata.ActivityFormEvent
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.viewmodel.ThemeViewModel
import com.garrebex.core.views.EditRecurrenceConfirmDialog
import com.garrebex.core.webapi.dto.ActivityType
import com.garrebex.core.webapi.dto.ActivityUpdateDto
import com.garrebex.core.webapi.dto.DeletionType
import com.garrebex.core.webapi.dto.RepetitionForCreationDto

import java.util.concurrent.TimeUnit

import jk.g_2
import jk.h_2
import jk.i_2

import kotlinx.coroutines.launch

/**
 * Each public LiveData is a read-only view of the protected MutableLiveData beside it, so only
 * this class and its subclasses can change form state.
 */
class EditActivityViewModel(
    private val repo: ActivityRepository,
    private val notesRepository: NotesRepository,
    private val themeViewModel: ThemeViewModel,
    application: Application,
) : ActivityFormViewModel(application) {

    override val titleHint: String = application.getString(R.string.Edit_activity_title)
    override val descriptionHint: String = application.getString(R.string.Add_note)
    override var titleText: String = ""
    override var description: String = ""
    protected val _icon: MutableLiveData<Icon?> = MutableLiveData(null)
    override var icon: LiveData<Icon?> = _icon

    protected val _color: MutableLiveData<Int?> = MutableLiveData(null)
    override val color: LiveData<Int?> = _color

    /**
     * The initial value from g_2.U() stays in place only until setFrom replaces it.
     */
    protected val _startDate: MutableLiveData<g_2?> = MutableLiveData(g_2.U())
    override val startDate: LiveData<g_2?> = _startDate
    protected val _startTime: MutableLiveData<i_2?> = MutableLiveData(null)
    override val startTime: LiveData<i_2?> = _startTime
    protected val _durationInSeconds: MutableLiveData<Long> = MutableLiveData(0L)
    override val durationInSeconds: LiveData<Long> = _durationInSeconds
    protected val _checklistItems: MutableLiveData<List<ChecklistItem>> = MutableLiveData(listOf())
    override val checklistItems: LiveData<List<ChecklistItem>> = _checklistItems
    protected val _repetitionDto: MutableLiveData<RepetitionForCreationDto?> = MutableLiveData(null)
    override val repetitionDto: LiveData<RepetitionForCreationDto?> = _repetitionDto
    protected val _recurrenceType: MutableLiveData<RecurrenceType> =
        MutableLiveData(RecurrenceType.NO_REPEAT)
    override var recurrenceType: LiveData<RecurrenceType> = _recurrenceType

    /**
     * activity is the instance passed to setFrom, while oldActivity is the copy() taken at load
     * time and is never written afterwards.
     */
    protected var activity: TiimoActivity? = null
    private var oldActivity: TiimoActivity? = null
    /**
     * Set after a successful delete so that getHasChanges reports no pending changes.
     */
    private var hasDeleted = false

    /**
     * Uses setValue, so it must be called on the main thread. A null list is stored as an empty
     * list.
     */
    override fun setChecklist(list: List<ChecklistItem>?) {
        _checklistItems.value = list ?: listOf()
    }

    /**
     * postValue applies the value later on the main thread, so reading color right after this call
     * can still return the previous value.
     */
    override fun setColor(color: Int?) {
        _color.postValue(color)
    }

    override fun setIcon(icon: Icon?) {
        _icon.postValue(icon)
    }

    override fun setRecurrence(dto: RepetitionForCreationDto?) {
        _repetitionDto.postValue(dto)
    }

    override fun setRepetitionType(newType: RecurrenceType) {
        _recurrenceType.postValue(newType)
    }

    override fun setStartDate(it: g_2) {
        _startDate.postValue(it)
    }

    override fun setTimeAndDuration(time: i_2?, duration: Long) {
        _startTime.postValue(time)
        _durationInSeconds.postValue(duration)
    }

    /**
     * Deletes every instance of the activity. Only Error and Resource.Success are handled; any
     * other result leaves state unchanged.
     */
    private fun deleteActivity(activity: TiimoActivity) {
        viewModelScope.launch {
            val result = repo.deleteActivity(activity, DeletionType.AllInstances)
            if (result is Error) {
                exception.postValue(result.exception)
            } else if (result is Resource.Success) {
                hasDeleted = true
                _formEvents.postValue(Event(ActivityFormEvent.Dismiss))
            }
        }
    }

    // Repeating activities are updated only for the selected date
    private fun getForDateIfApplicable(): g_2? {
        // When oldActivity is null, the first comparison (null != NO_REPEAT) is true, so startDate
        // is returned even with no loaded activity.
        return if (oldActivity?.recurrenceType != RecurrenceType.NO_REPEAT ||
            oldActivity?.customRecurrence != null
        ) {
            startDate.value
        } else {
            null
        }
    }

    /**
     * With no start time the activity is sent as Play with a null endTime. Otherwise it is
     * Scheduled and endTime is the start value passed through g0 with the duration. A null
     * duration falls back to 1800 seconds (30 minutes). The color is sent with its alpha masked
     * off: 0xFF336699 becomes "#336699".
     */
    private fun getUpdateDto(): ActivityUpdateDto {
        val activityType = if (startTime.value == null) {
            ActivityType.Play
        } else {
            ActivityType.Scheduled
        }
        return ActivityUpdateDto(
            title = titleText,
            description = description,
            startTime = startDate.value?.j(startTime.value ?: i_2.z()),
            endTime = if (activityType == ActivityType.Play) {
                null
            } else {
                (startDate.value?.j(
                    startTime.value ?: i_2.z()
                ))?.g0(durationInSeconds.value ?: TimeUnit.MINUTES.toSeconds(30))
            },
            durationInSeconds = durationInSeconds.value ?: TimeUnit.MINUTES.toSeconds(
                30
            ),
            activityType = activityType,
            iconId = icon.value?.iconId,
            backgroundColor = color.value?.let { "#%06X".format(it and 0xFFFFFF) },
            recurrenceType = recurrenceType.value ?: RecurrenceType.NO_REPEAT,
            repetition = repetitionDto.value,
            checklistItems = checklistItems.value?.getAsCreateDto()
        )
    }

    override suspend fun submit(onResponse: (Boolean, Int?) -> Unit) {
        // Without a serverId on either activity, the method returns before onResponse is ever
        // called.
        val id = activity?.serverId ?: oldActivity?.serverId ?: return
        val activityUpdateDto = getUpdateDto()
        val forDate = getForDateIfApplicable()
        val result = repo.updateActivity(id, activityUpdateDto, forDate)
        // The second callback argument is always null here. A result that is neither Success nor
        // Error reaches no branch and gives no callback.
        when (result) {
            is Resource.Success -> onResponse(true, null)
            is Error -> {
                exception.postValue(result.exception)
                onResponse(false, null)
            }
        }
    }

    /**
     * The note is saved first, and the activity is deleted only after that save succeeds. A null
     * color is stored as 0. If no activity is loaded, nothing is deleted.
     */
    override fun changeActivityToNote() {
        viewModelScope.launch {
            val result = notesRepository.saveNote(
                note = NoteEntity(
                    title = titleText,
                    color = color.value ?: 0,
                    checkListItems = _checklistItems.value,
                    image = icon.value,
                )
            )
            if (result is Error) {
                exception.postValue(result.exception)
            } else if (result is Resource.Success) {
                activity?.let {
                    deleteActivity(it)
                }
            }
        }
    }

    /**
     * With no oldActivity both comparisons are null == false, which is false, so conversion is
     * offered only for a loaded, non-repeating, non-external activity.
     */
    override val canChangeActivityToNote: Boolean
        get() = oldActivity?.isRepeating == false && oldActivity?.isFromExternalSource == false

    /**
     * Returns null when nothing is loaded or the original activity does not repeat. Otherwise it
     * returns a dialog built around this view model and the given onSave callback.
     */
    override fun getConfirmationDialog(
        context: Context,
        onSave: (Boolean, Int?) -> Unit
    ): DialogFragment? {
        if (activity == null) {
            return null
        }
        if (oldActivity?.isRepeating == false) {
            return null
        }
        return EditRecurrenceConfirmDialog.newInstance(
            viewModel = this,
            themeViewModel = themeViewModel,
            onSave = onSave
        )
    }


    /**
     * Passing null for the date sends the update without a date, unlike submit, which sends
     * startDate for repeating activities.
     */
    override suspend fun saveAllRecurrent() {
        val id = activity?.serverId ?: oldActivity?.serverId ?: return
        val activityUpdateDto = getUpdateDto()
        val result = repo.updateActivity(id, activityUpdateDto, null)
        if (result is Error) {
            exception.postValue(result.exception)
        } else if (result is Resource.Success) {
            postEvent(Event(ActivityFormEvent.Dismiss))
        }
    }

    /**
     * The callback ignores the success flag, so Dismiss is posted after either outcome that
     * reaches onResponse.
     */
    override suspend fun saveInstance() {
        submit { _, _ ->
            postEvent(Event(ActivityFormEvent.Dismiss))
        }
    }

    override fun getHasChanges(): Boolean {
        if (hasDeleted) {
            return false
        }
        var customRecurrenceChanged = false
        // A custom recurrence is compared by wrapping the current dto in Repetition and checking
        // equality with the original customRecurrence.
        if (_recurrenceType.value == RecurrenceType.Custom) {
            val newRecurrence = _repetitionDto.value?.let { Repetition(it) }
            customRecurrenceChanged = (newRecurrence != oldActivity?.customRecurrence)
        }
        // This local val shadows the field so it can be used without null checks below. With
        // nothing loaded, every form counts as changed.
        val oldActivity = this.oldActivity ?: return true
        return when {
            (oldActivity.title != titleText || oldActivity.description != description) -> true
            oldActivity.iconId != icon.value?.iconId -> true
            oldActivity.startTime.w() != _startDate.value -> true
            // A null start time never counts as a change on this line, so clearing the time is not
            // caught here.
            oldActivity.startTime.y() != _startTime.value && _startTime.value != null -> true
            // Duration is compared as Int because the original stores durationInSeconds as an Int.
            oldActivity.durationInSeconds != _durationInSeconds.value?.toInt() -> true
            (oldActivity.recurrenceType != _recurrenceType.value || customRecurrenceChanged) -> true
            // A null color counts as 0, matching the value used when the activity had no
            // backgroundColor.
            oldActivity.color != (_color.value ?: 0) -> true
            (oldActivity.checklistItems?.let { it != _checklistItems.value } ?: (_checklistItems.value?.isNotEmpty()
                ?: false)) -> true
            else -> false
        }
    }

    /**
     * Uses setValue throughout, so it must run on the main thread. hasDeleted is reset so a
     * reloaded form can report changes again.
     */
    fun setFrom(activity: TiimoActivity) {
        hasDeleted = false
        this.activity = activity
        oldActivity = activity.copy()
        titleText = activity.title
        description = activity.description
        _startDate.value = activity.startTime.w() ?: g_2.U()
        // Play activities load with a null time, so getUpdateDto sends them back as Play unless a
        // time is set.
        _startTime.value = if (activity.tiimoEventSchedulingType == ActivityType.Play) {
            null
        } else {
            activity.startTime.y()
        }
        _durationInSeconds.value = activity.durationInSeconds.toLong()
        // An explicit recurrence type takes precedence. A NO_REPEAT activity that has a
        // customRecurrence loads as Custom.
        _recurrenceType.value = when {
            activity.recurrenceType != RecurrenceType.NO_REPEAT -> activity.recurrenceType
            activity.customRecurrence != null -> RecurrenceType.Custom
            else -> RecurrenceType.NO_REPEAT
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. "#336699"
        // loads as 0xFF336699 and is written back as "#336699".
        _color.value = activity.backgroundColor?.let { Color.parseColor(it) }
        _checklistItems.value = activity.checklistItems ?: listOf()
        _repetitionDto.value = activity.customRecurrence?.let { RepetitionForCreationDto(it) }
        this.activity = activity
        val oldIconId = activity.iconId
        val oldIconUrl = activity.iconUrl
        val oldIconType = activity.iconType

        // An icon is rebuilt only when id, url and type are all present. Its other fields are left
        // empty.
        _icon.value = if (oldIconId == null || oldIconUrl == null || oldIconType == null) {
            null
        } else {
            Icon(
                tags = "",
                iconId = oldIconId,
                url = oldIconUrl,
                categoryId = "",
                link = "",
                iconType = oldIconType,
            )
        }
    }
}
