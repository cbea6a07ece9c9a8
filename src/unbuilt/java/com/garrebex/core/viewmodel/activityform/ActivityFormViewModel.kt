/*
 * Serves as the shared base for activity form screens. Subclasses supply the form state as
 * LiveData and implement the setters and save paths. This class turns UI requests into form events
 * and builds the creation request from the current state. Every open* method and saveActivity
 * posts one event to the single formEvents stream, which the screen observes to open pickers or
 * start saving. getCreateDto reads whatever the LiveData fields hold at call time, so setters must
 * have taken effect before a save calls it.
 */
package com.garrebex.core.viewmodel.activityform

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.garrebex.core.R
import com.garrebex.core.database.ChecklistItem
import com.garrebex.core.database.Icon
import com.garrebex.core.database.RecurrenceType
import com.garrebex.core.util.getAsCreateDto
import com.garrebex.core.util.livedata.ActivityFormEvent
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.viewmodel.TiimoAndroidViewModel
import com.garrebex.core.webapi.dto.ActivityForCreationDto
import com.garrebex.core.webapi.dto.ActivityType
import com.garrebex.core.webapi.dto.RepetitionForCreationDto

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import java.util.concurrent.TimeUnit

abstract class ActivityFormViewModel(application: Application) : TiimoAndroidViewModel(application) {
    abstract val checklistItems: LiveData<List<ChecklistItem>>
    abstract val color: LiveData<Int?>
    abstract val descriptionHint: String
    abstract val durationInSeconds: LiveData<Long>
    abstract val icon: LiveData<Icon>
    abstract var description: String

    abstract var titleText: String

    abstract val titleHint: String
    abstract val recurrenceType: LiveData<RecurrenceType>
    abstract val repetitionDto: LiveData<RepetitionForCreationDto?>
    abstract val startDate: LiveData<LocalDate>
    /**
     * A null start time marks the activity as all-day when getCreateDto builds the request.
     */
    abstract val startTime: LiveData<LocalTime?>
    open val hasChanges = false
    open val canChangeActivityToNote = false
    open val saveButtonText: String? = null

    abstract suspend fun saveInstance()
    abstract suspend fun saveAllRecurrent()
    abstract suspend fun submit(onResponse: (result: Boolean?, recurrenceType: Int?) -> Unit)
    abstract fun getConfirmationDialog(context: Context, onSave: (result: Boolean?, recurrenceType: Int?) -> Unit): DialogFragment?

    open fun changeActivityToNote() {
        // can be overridden
    }

    abstract fun setColor(color: Int?)
    abstract fun setIcon(icon: Icon)
    abstract fun setChecklist(items: List<ChecklistItem>)
    abstract fun setRecurrence(item: RepetitionForCreationDto)
    abstract fun setRepetitionType(item: RecurrenceType)
    abstract fun setTimeAndDuration(time: LocalTime, durationInSeconds: Long)
    abstract fun setStartDate(date: LocalDate)

    /**
     * Backing stream for all form events; only this class and subclasses post to it.
     */
    protected val _formEvents =
            MutableLiveData<Event<ActivityFormEvent>>()
    val formEvents: LiveData<Event<ActivityFormEvent>> = _formEvents

    open val prefill: Boolean = true
    /**
     * Resolved from the application resources once, when the view model is constructed; subclasses
     * can override it.
     */
    open val saveButtonIcon: Drawable? = ContextCompat.getDrawable(application, R.drawable.ic_send)

    /**
     * postValue delivers on the main thread, so callers need not be on it; several events posted
     * before it runs collapse to the last one.
     */
    fun openTimeSelect() {
        _formEvents.postValue(Event(ActivityFormEvent.OpenTimeSelect))
    }

    fun openCreateChecklistItem() {
        _formEvents.postValue(Event(ActivityFormEvent.OpenCreateChecklistItem))
    }

    fun openRepetitionDialog() {
        _formEvents.postValue(Event(ActivityFormEvent.OpenRepetitionSelect))
    }

    fun openDateSelect() {
        _formEvents.postValue(Event(ActivityFormEvent.OpenDateSelect))
    }

    fun openIconSelect() {
        _formEvents.postValue(Event(ActivityFormEvent.OpenIconSelect))
    }

    fun openColorSelect() {
        _formEvents.postValue(Event(ActivityFormEvent.OpenColorSelect))
    }

    fun saveActivity() {
        _formEvents.postValue(Event(ActivityFormEvent.SaveActivity))
    }

    /**
     * Lets subclasses emit events such as Dismiss through the stream the screen already observes.
     */
    protected fun postEvent(event: Event<ActivityFormEvent>) {
        _formEvents.postValue(event)
    }

    /**
     * Snapshots the current form state into a creation request; fields not yet set produce nulls
     * or the defaults below.
     */
    protected fun getCreateDto(): ActivityForCreationDto {
        val isAllDay = startTime.value == null
        val title = titleText
        val desc = description
        val startDate = this.startDate.value
        // If startDate has no value, both start and end become null; with no start time the
        // current time of day is used.
        val startDateTime = startDate?.atTime(startTime.value ?: LocalTime.now())
        // For a timed activity starting at 09:00 with 3600 s, the end is 10:00; without a duration
        // value the end falls 1800 s after the start.
        val endDate = if (isAllDay) null else startDate?.atTime(startTime.value
                ?: LocalTime.now())?.plusSeconds(durationInSeconds.value ?: TimeUnit.MINUTES.toSeconds(30))
        val duration = durationInSeconds.value ?: TimeUnit.MINUTES.toSeconds(30)
        val type = if (isAllDay) {
            ActivityType.Play
        } else {
            ActivityType.Scheduled
        }
        // Keeps only the low 24 bits, dropping alpha, so a colour of 0xFF3366CC becomes "#3366CC";
        // a null colour leaves color null.
        val colorHex = color.value?.let { String.format("#%06X", (0xFFFFFF and it)) }
        val icon = icon.value?.iconId
        val recurrenceType = recurrenceType.value ?: RecurrenceType.NO_REPEAT
        val repetitionDto = repetitionDto.value
        val checklistDto = checklistItems.value?.getAsCreateDto()
        // Visibility and notification flags are always sent as true; only the form fields vary.
        return ActivityForCreationDto(title = title,
                description = desc,
                startDateLocal = startDateTime,
                endDateLocal = endDate,
                expectedDurationInSeconds = duration,
                activityType = type,
                color = colorHex,
                iconId = icon,
                recurrenceType = recurrenceType,
                visibleForAllMembers = true,
                sendNotifications = true,
                endNotification = true,
                checklistItems = checklistDto,
                recurrenceConfiguration = repetitionDto)
    }
}
