/*
 * Backs a form that edits an existing activity. loadActivity copies a stored activity into
 * LiveData fields and keeps an unchanged copy as the draft, the setters post user changes into
 * those fields, and allEditsMade compares the fields against the draft. runSuspend and
 * createActivity both build an ActivityUpdateDto from the current fields and send it under the
 * activity's server id; on success they set the updated flag, track the event and reschedule the
 * alarm. loadActivity must run first: both save paths return early, and onStart throws, while no
 * activity is loaded.
 */
package com.garrebex.androidapp.ui.myday

import app.core.ActivityAlarmScheduler
import android.app.Application
import android.content.Context
import android.graphics.Color
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.myday.activityform.BaseActivityFormViewModel
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.Repetition
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.data.webapi.dto.ActivityUpdateDto
import com.garrebex.core.data.webapi.dto.DeletionType
import com.garrebex.core.data.webapi.dto.RepetitionForCreationDto
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.repositories.ActivityFormRepository
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.NoteBlock
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.getAsCreateDto
import com.garrebex.core.util.livedata.ActivityFormEvent
import com.garrebex.core.util.livedata.Event
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

open class EditActivityViewModel(
    private val activityRepository: ActivityRepository,
    private val noteBlock: NoteBlock,
    private val trackingRepository: TrackingRepository,
    private val alarmScheduler: ActivityAlarmScheduler,
    activityFormRepository: ActivityFormRepository,
    configurationRepository: ConfigurationRepository,
    purchaseManager: PurchaseManager,
    application: Application
) : BaseActivityFormViewModel(purchaseManager, configurationRepository, trackingRepository, activityFormRepository, application) {

    /**
     * Set after a successful update; once true, allEditsMade reports false.
     */
    private var updated: Boolean = false

    /**
     * The activity passed to loadActivity. Both save paths use its serverId before the draft's,
     * and onStart requires it to be non-null.
     */
    protected var originalActivity: TiimoActivity? = null
        private set
    /**
     * Baseline for change detection and for the repeat checks in getRepeatStartTime, createPicker
     * and isLoading. For a repeating activity stored as NO_REPEAT, loadActivity gives it
     * recurrenceType Custom.
     */
    private var draftActivity: TiimoActivity? = null

    /**
     * Set once removeActivity succeeds; like updated, it makes allEditsMade report false.
     */
    private var deleted: Boolean = false

    open var serverId: String = ""

    private val editTitle = application.getString(R.string.Edit_activity_title)
    private val addNoteText = application.getString(R.string.Add_note)
    private val titleData = MutableLiveData<String>(null)

    override var description: String = ""

    protected val iconData = MutableLiveData<Icon?>(null)
    override val icon: LiveData<Icon?> = iconData

    protected val colorData = MutableLiveData<Int?>(null)
    override val color: LiveData<Int?> = colorData

    /**
     * Holds only the date part. It defaults to today until loadActivity overwrites it.
     */
    protected val startTimeData = MutableLiveData<LocalDate?>(LocalDate.now())
    override val calendar: LiveData<LocalDate?> = startTimeData

    // null for activities without a set time
    protected val endTimeData = MutableLiveData<LocalTime?>(null)
    override val selectedDate: LiveData<LocalTime?> = endTimeData

    /**
     * Duration in seconds; it starts at 0 and loadActivity overwrites it.
     */
    protected val durationData = MutableLiveData<Long?>(0L)
    override val duration: LiveData<Long?> = durationData

    protected val repetitionData = MutableLiveData<RepetitionForCreationDto?>(null)
    override val repetition: LiveData<RepetitionForCreationDto?> = repetitionData

    protected val recurrenceTypeData = MutableLiveData<RecurrenceType?>(RecurrenceType.NO_REPEAT)
    override val recurrenceType: LiveData<RecurrenceType?> = recurrenceTypeData

    /**
     * Reports false after a delete or an update, true when no draft is loaded, and otherwise true
     * as soon as any field differs from the draft. Example: draft title "Run" and current title
     * "Walk" returns true at the first check.
     */
    val allEditsMade: Boolean get() {
        if (deleted || updated) return false

        val currentRecurrenceType: RecurrenceType? = recurrenceTypeData.value
        val currentRepetition: RepetitionForCreationDto? = repetitionData.value

        val startTimeSet = if (currentRecurrenceType == RecurrenceType.Custom) {
            val newRecurrence: Repetition? = currentRepetition?.let { Repetition(it) }
            newRecurrence != draftActivity?.customRecurrence
        } else {
            false
        }

        val draft = draftActivity ?: return true

        // regardless if it's repeating or not, if the fields have changed, return true.
        if (draft.title != order.value.toString()) {
            return true
        }

        if (draft.description != description) {
            return true
        }

        if (draft.iconId != icon.value?.iconId) {
            return true
        }

        val startTime = draft.startTime

        if (startTime.toLocalDate() != startTimeData.value) {
            return true
        }

        // The time is compared only when one is set, so clearing the time alone does not count as
        // an edit here.
        if (startTime.toLocalTime() != endTimeData.value && endTimeData.value != null) {
            return true
        }

        val dur = durationData.value
        // A missing duration counts as an edit. Otherwise the seconds value is narrowed to Int
        // before the comparison.
        if (dur == null || draft.durationInSeconds != dur.toInt()) {
            return true
        }

        if (draft.recurrenceType != recurrenceTypeData.value || startTimeSet) {
            return true
        }

        // A null colour is compared as 0.
        if (draft.color != (colorData.value ?: 0)) {
            return true
        }

        val draftChecklist = draft.checklistItems
        val checklist = itemsLiveData.value
        // If the draft has a checklist, any difference counts, including a null current list. If
        // the draft has none, only a non-empty current list counts.
        val checklistNotEmpty = if (draftChecklist != null) {
            draftChecklist != checklist
        } else {
            checklist?.isNotEmpty() == true
        }

        if (checklistNotEmpty) {
            return true
        }

        // activity has not been updated and no new edits have been made. Return false
        return false
    }

    /**
     * Resets both flags so a view model reused for another activity starts with nothing counted as
     * saved or deleted.
     */
    fun loadActivity(activity: TiimoActivity) {
        checkFeatureAccess()

        deleted = false
        updated = false
        originalActivity = activity

        serverId = activity.serverId

        draftActivity = activity.copy()

        order.setValue(activity.title)
        description = activity.description

        val startDate = activity.startTime.toLocalDate()
        if (startDate != null) {
            startTimeData.setValue(startDate)
        } else {
            startTimeData.setValue(LocalDate.now())
        }

        // Play activities have no time of day. A null here is what buildActivityUpdateDto turns
        // back into ActivityType.Play.
        endTimeData.setValue(if (activity.tiimoEventSchedulingType === ActivityType.Play) null else activity.startTime.toLocalTime())

        durationData.setValue(activity.durationInSeconds.toLong())

        var recurrenceType: RecurrenceType

        // Treating this case as Custom in both the field and the draft keeps allEditsMade from
        // reporting the conversion itself as an edit.
        if (activity.recurrenceType === RecurrenceType.NO_REPEAT && activity.isRepeating) {
            recurrenceType = RecurrenceType.Custom

            // a repeating activity without a recurrence type is treated as a custom recurrence
            draftActivity = activity.copy(recurrenceType = recurrenceType)
        } else {
            recurrenceType = activity.recurrenceType
        }

        recurrenceTypeData.setValue(recurrenceType)

        // The stored colour string is parsed into an Int; a missing colour stays null.
        colorData.setValue(activity.backgroundColor?.let { Color.parseColor(it) })

        val items = activity.checklistItems?.toTypedArray() ?: arrayOf<ChecklistItem>()
        setChecklistItems(*items)

        repetitionData.setValue(activity.customRecurrence?.let { RepetitionForCreationDto(it) })
        originalActivity = activity

        val iconId = activity.iconId
        val url = activity.iconUrl
        val type = activity.iconType
        // An Icon is built from the stored id, URL and type only when all three are present;
        // otherwise the activity's own getIcon is used.
        val icon = if (iconId != null && url != null && type != null) {
            Icon("", iconId, url, "", "", type)
        } else {
            activity.getIcon()
        }

        iconData.setValue(icon)
    }

    override val header: String
        get() = editTitle

    override val order: MutableLiveData<String>
        get() = titleData

    /**
     * Returns null for a loaded draft that does not repeat. Otherwise, including when no draft
     * exists, it returns the selected date.
     */
    private fun getRepeatStartTime(): LocalDate? {
        val activity = draftActivity
        return if (activity != null && !activity.isRepeating) {
            null
        } else calendar.value
    }

    /**
     * With no server id it returns without calling onResponse. An Error posts the exception and
     * calls onResponse(null, null); a Success tracks, sets updated, reschedules the alarm and
     * passes the returned activity on. Other results are ignored.
     */
    override suspend fun runSuspend(onResponse: (TiimoActivity?, Int?) -> Unit) {
        val id = (originalActivity?.serverId ?: draftActivity?.serverId) ?: return

        when (val resource =
            activityRepository.updateActivity(id, buildActivityUpdateDto(), getRepeatStartTime())) {
            is Error -> {
                mutableError.postValue(resource.exception)
                onResponse(null, null)
            }
            is Resource.Success -> {
                trackingRepository.trackEvent(TrackingEvent.FeatureInteractedEvent.ActivityUpdated(id))
                updated = true
                alarmScheduler.rescheduleAlarm(resource.data!!)
                onResponse(resource.data, null)
            }
            else -> {}
        }
    }

    /**
     * The callback ignores its arguments, so the form is dismissed after both an error and a
     * success.
     */
    override suspend fun updateActivity() = runSuspend { _, _ ->
        postEvent(Event(ActivityFormEvent.Dismiss))
    }

    override val noteLabel: String
        get() = addNoteText

    /**
     * Deletes every instance of the activity. On success it sets deleted and posts Dismiss from
     * the coroutine through postValue.
     */
    private fun removeActivity(activity: TiimoActivity) {
        viewModelScope.launch {
            when (val resource = activityRepository.deleteActivity(activity, DeletionType.AllInstances)) {
                is Error -> mutableError.postValue(resource.exception)
                is Resource.Success -> {
                    deleted = true
                    mutableEvents.postValue(Event(ActivityFormEvent.Dismiss))
                }
                else -> {}
            }
        }
    }

    /**
     * Returns the dialog for saving changes to a repeating activity,
     * or null when no dialog is needed.
     */
    override fun createPicker(context: Context, onSave: (TiimoActivity?, Int?) -> Unit): DialogFragment? = when {
        // No dialog appears before loading or for a non-repeating draft. A loaded activity whose
        // draft repeats gets the dialog.
        originalActivity == null -> null
        draftActivity?.let { !it.isRepeating } == true -> null
        else -> ActivityFormDialogFragment.newInstance(this, onSave)
    }

    private fun buildActivityUpdateDto(): ActivityUpdateDto {
        // No selected time means Play, with no end time.
        val activityType = if (selectedDate.value == null) ActivityType.Play else ActivityType.Scheduled

        // Start is the selected date at the selected time, or at the current time if none is set.
        // End is start plus duration, with 30 minutes (1800 s) as the default; for example, 09:00
        // with 1800 s gives 09:30. The colour mask drops alpha, so 0xFF3366CC becomes "#3366CC".
        return ActivityUpdateDto(
            title = order.value.toString(),
            description = description,
            startTime = calendar.value?.atTime((selectedDate.value ?: LocalTime.now())),
            endTime = if (activityType == ActivityType.Play) null
                else calendar.value?.atTime((selectedDate.value ?: LocalTime.now()))?.plusSeconds(duration.value ?: TimeUnit.MINUTES.toSeconds(30L)),
            duration = duration.value ?: TimeUnit.MINUTES.toSeconds(30L),
            type = activityType,
            iconId = icon.value?.iconId,
            backgroundColor = color.value?.let { String.format("#%06X", 0xFFFFFF and it) },
            recurrenceType = recurrenceType.value ?: RecurrenceType.NO_REPEAT,
            repetition = repetition.value,
            checklist = mutableItems.value?.getAsCreateDto()
        )
    }

    /**
     * Same request as runSuspend, but it passes no repeat start date and posts Dismiss only on
     * success.
     */
    override suspend fun createActivity() {
        val id = (originalActivity?.serverId ?: draftActivity?.serverId) ?: return

        when (val resource = activityRepository.updateActivity(id, buildActivityUpdateDto(), null)) {
            is Error -> mutableError.postValue(resource.exception)
            is Resource.Success -> {
                updated = true
                trackingRepository.trackEvent(TrackingEvent.FeatureInteractedEvent.ActivityUpdated(id))
                postEvent(Event(ActivityFormEvent.Dismiss))
                alarmScheduler.rescheduleAlarm(resource.data!!)
            }
            else -> {}
        }
    }

    /**
     * The time goes into endTimeData, which backs selectedDate. postValue applies the value later
     * on the main thread, so reading it straight after this call can still return the old value.
     */
    override fun setStartTime(newStartTime: LocalTime?, newDurationInSeconds: Long) {
        endTimeData.postValue(newStartTime)
        durationData.postValue(newDurationInSeconds)
    }

    override fun setIcon(icon: Icon?) = iconData.postValue(icon)

    override fun setColor(color: Int?) {
        colorData.postValue(color)
    }

    /**
     * Adds a note built from the loaded activity and deletes that activity only when this
     * succeeds; the deletion then dismisses the form. Calling this before loadActivity fails
     * requireNotNull.
     */
    override fun onStart() {
        viewModelScope.launch {
            val original = requireNotNull(originalActivity) { "Developer mishap, shouldn't be possible to trigger for users" }

            when (val res = noteBlock.addNote(original)) {
                is Error -> mutableError.postValue(res.exception)
                is Resource.Success -> originalActivity?.let { removeActivity(it) }
                else -> {}
            }
        }
    }

    /**
     * True only for a loaded draft that neither repeats nor comes from an external source.
     */
    override val isLoading: Boolean
        get() {
            val activity = draftActivity ?: return false
            return !activity.isRepeating && !activity.isFromExternalSource
        }

    /**
     * Like the other setters, this posts asynchronously, so allEditsMade sees the new value only
     * after the main thread has applied it.
     */
    override fun setRecurrenceType(newType: RecurrenceType) {
        this.recurrenceTypeData.postValue(newType)
    }

    override fun setRepetition(newRepetitionForCreationDto: RepetitionForCreationDto?) {
        this.repetitionData.postValue(newRepetitionForCreationDto)
    }

    override fun setCalendar(it: LocalDate) {
        this.startTimeData.postValue(it)
    }
}
