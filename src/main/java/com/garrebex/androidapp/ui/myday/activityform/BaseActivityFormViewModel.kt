/*
 * Backs an activity create/edit form shared by concrete form view models. The UI calls the open*
 * methods, which push one-shot ActivityFormEvent values through events, and it reads the abstract
 * LiveData fields that subclasses supply. Checklist edits change the mutable items list and are
 * then posted to itemsLiveData, while AI-generated items arrive separately in schedule.
 * prepareActivityDto turns the current field values into an ActivityForCreationDto. Feature access
 * is checked through ConfigurationRepository, once from init into mutableSaving and mutableSaved,
 * and on demand through runIfFeatureAccessible.
 */
package com.garrebex.androidapp.ui.myday.activityform

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.TiimoAndroidViewModel
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.data.webapi.dto.RepetitionForCreationDto
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.repositories.ActivityFormRepository
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.configuration.FeatureTypeId
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.getAsCreateDto
import com.garrebex.core.util.getRgbHexString
import com.garrebex.core.util.livedata.ActivityFormEvent
import com.garrebex.core.util.livedata.Event
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivityFormViewModel(
    private val purchaseManager: PurchaseManager,
    private val configurationRepository: ConfigurationRepository,
    private val trackingRepository: TrackingRepository,
    private val activityFormRepository: ActivityFormRepository,
    application: Application
) : TiimoAndroidViewModel(application) {

    /**
     * Open defaults that subclasses may override; the base class itself never reads them.
     */
    open val language: String? = null
    open val isLoading: Boolean = false
    open val isEditable: Boolean = false

    /**
     * Each value is wrapped in Event before being set here; subclasses publish through this or
     * through postEvent, and the UI observes only the read-only events view.
     */
    protected val mutableEvents = MutableLiveData<Event<ActivityFormEvent>>()
    val events: LiveData<Event<ActivityFormEvent>> = mutableEvents

    /**
     * Backing list for checklist edits; every editing method changes it inside viewModelScope and
     * then posts this same list instance to mutableItems, so observers hold a reference that later
     * edits also change.
     */
    protected val items = mutableListOf<ChecklistItem>()
    protected val mutableItems = MutableLiveData<List<ChecklistItem>>()
    open val itemsLiveData: LiveData<List<ChecklistItem>> = mutableItems

    /**
     * Holds the checklist returned by generateChecklist, kept apart from the user-edited items.
     */
    private val mutableSchedule = MutableLiveData<List<ChecklistItem>>()
    val schedule: LiveData<List<ChecklistItem>> = mutableSchedule

    /**
     * Receives the exception when AI checklist generation returns an Error.
     */
    val mutableError = MutableLiveData<Exception>()

    /**
     * Loaded once at construction from the application context; it can be null if the drawable
     * cannot be resolved.
     */
    open val sendIcon: Drawable? = ContextCompat.getDrawable(application, R.drawable.ic_send)

    open fun onStart() {}

    abstract fun setColor(color: Int?)

    abstract fun setIcon(icon: Icon?)

    abstract fun setCalendar(calendar: LocalDate)

    abstract fun setRepetition(repetition: RepetitionForCreationDto?)

    abstract fun setStartTime(startDate: LocalTime?, duration: Long)

    abstract fun setRecurrenceType(recurrenceType: RecurrenceType)

    abstract fun createPicker(context: Context, onSave: (TiimoActivity?, Int?) -> Unit): DialogFragment?

    abstract val duration: LiveData<Long?>

    abstract val color: LiveData<Int?>

    abstract val header: String

    abstract val noteLabel: String

    abstract var description: String

    open val sendText: String? = null

    abstract val icon: LiveData<Icon?>

    abstract val recurrenceType: LiveData<RecurrenceType?>

    abstract val repetition: LiveData<RepetitionForCreationDto?>

    abstract val calendar: LiveData<LocalDate?>

    abstract val selectedDate: LiveData<LocalTime?>

    abstract val order: MutableLiveData<String>

    abstract suspend fun updateActivity()
    abstract suspend fun createActivity()

    abstract suspend fun runSuspend(onResponse: (TiimoActivity?, Int?) -> Unit)

    /**
     * Like the other open* methods below, this uses setValue, so it must be called on the main
     * thread.
     */
    fun openColorSelect() {
        mutableEvents.value = Event(ActivityFormEvent.OpenColorSelect)
    }

    fun openDateSelect() {
        mutableEvents.value = Event(ActivityFormEvent.OpenDateSelect)
    }

    fun openTimeSelect() {
        mutableEvents.value = Event(ActivityFormEvent.OpenTimeSelect)
    }

    fun openIconSelect() {
        mutableEvents.value = Event(ActivityFormEvent.OpenIconSelect)
    }

    fun openCreateChecklistItem() {
        mutableEvents.value = Event(ActivityFormEvent.OpenCreateChecklistItem)
    }

    fun openRepetitionSelect() {
        mutableEvents.value = Event(ActivityFormEvent.OpenRepetitionSelect)
    }

    fun saveActivity() {
        mutableEvents.value = Event(ActivityFormEvent.SaveActivity)
    }

    fun onAiClicked() {
        mutableEvents.value = Event(ActivityFormEvent.ClickedAI)
    }

    /**
     * Lets subclasses emit any event, including ones the open* methods don't cover; the same
     * main-thread rule applies.
     */
    protected fun postEvent(event: Event<ActivityFormEvent>) {
        mutableEvents.value = event
    }

    /**
     * Fire-and-forget on the IO dispatcher; the caller does not wait for tracking to finish.
     */
    fun trackChecklistItemCreated() {
        viewModelScope.launch(Dispatchers.IO) {
            trackingRepository.trackEvent(TrackingEvent.FeatureInteractedEvent.ChecklistItemCreated)
        }
    }

    /**
     * The two checks run one after another; mutableSaving ends up holding AddChecklistItem access
     * and mutableSaved holds CustomRepetition access, each staying false until its check returns.
     */
    fun checkFeatureAccess() {
        viewModelScope.launch {
            mutableSaving.value =
                configurationRepository.hasAccessToFeature(FeatureTypeId.AddChecklistItem)

            mutableSaved.value =
                configurationRepository.hasAccessToFeature(FeatureTypeId.CustomRepetition)
        }
    }

    /**
     * Reads a snapshot of the current LiveData values, so it reflects only fields already set when
     * it is called.
     */
    protected fun prepareActivityDto(): ActivityForCreationDto {
        // Without a selected time the activity is created as unscheduled
        val isUnscheduled = selectedDate.value == null
        // A missing order becomes the string "null", since toString is called on a nullable value.
        val order = order.value.toString()
        val title = description
        // A start time is built even for unscheduled activities, falling back to LocalTime.now() when no
        // date is selected; it is null only when no calendar is set.
        val startTime = calendar.value?.atTime(selectedDate.value ?: LocalTime.now())
        // The end time comes from the same start passed through plusSeconds with the duration in seconds,
        // which is 1800 when unset.
        val endTime: LocalDateTime? = if (!isUnscheduled) {
            // For example, a selected time of 09:00 with a duration of 2700 seconds gives an end
            // at 09:45 on the calendar day; with no selected time this branch is skipped and the
            // activity type below becomes Play.
            calendar.value
                ?.atTime(selectedDate.value ?: LocalTime.now())
                ?.plusSeconds(duration.value ?: TimeUnit.MINUTES.toSeconds(30))
        } else {
            null
        }
        val duration = duration.value ?: TimeUnit.MINUTES.toSeconds(30)
        val activityType = if (isUnscheduled) ActivityType.Play else ActivityType.Scheduled
        // Masks off the alpha byte and prints six uppercase hex digits, so 0xFF00FF00 becomes
        // "#00FF00"; no color gives null.
        val colorHex = color.value?.let {  String.format("#%06X", (0xFFFFFF and it)) }
        val iconId = icon.value?.iconId
        // An unset recurrence falls back to NO_REPEAT, while an unset repetition is passed on as
        // null.
        val recurrenceType = recurrenceType.value ?: RecurrenceType.NO_REPEAT
        val repetition = repetition.value
        // Null when itemsLiveData has never received a value; otherwise the posted checklist is
        // converted to creation DTOs.
        val checklistItemCreationDtos = itemsLiveData.value?.let {
            it.getAsCreateDto()
        }
        // These three flags are sent as true whether or not the activity is unscheduled.
        val notifyAt = true
        val scheduled = true
        val active = true

        return ActivityForCreationDto(
            order,
            title,
            startTime,
            endTime,
            duration,
            activityType,
            colorHex,
            iconId,
            recurrenceType,
            notifyAt,
            scheduled,
            active,
            repetition,
            checklistItemCreationDtos
        )
    }

    /**
     * Both start at false and are overwritten by checkFeatureAccess, which init runs, with the
     * results of the feature-access checks.
     */
    val mutableSaving = MutableLiveData<Boolean>(false)
    val mutableSaved = MutableLiveData<Boolean>(false)
    private val enabled = true

    /**
     * position must be a valid index into items, or removeAt throws inside the coroutine.
     */
    fun removeChecklistItem(position: Int) {
        viewModelScope.launch {
            items.removeAt(position)
            mutableItems.postValue(items)
        }
    }

    /**
     * Only a Success updates schedule, and its data must be non-null; an Error sets mutableError,
     * and any other Resource state is ignored.
     */
    fun generateChecklist(title: String, language: String, description: String) {
        viewModelScope.launch {
                when(val result = activityFormRepository.aiCheckList(title, language, description)) {
                    is Resource.Success -> {
                        mutableSchedule.value = result.data!!
                    }
                    is Error -> {
                        mutableError.value = result.exception
                    }
                    else -> {

                    }
                }
        }
    }

    /**
     * Posts empty lists to both observers; the values reach observers on the main thread later.
     */
    fun resetSelections() {
        mutableSchedule.postValue(emptyList())
        mutableItems.postValue(emptyList())
    }

    /**
     * Replaces the whole checklist with the given items in argument order; the qualified this is
     * needed because the vararg parameter shadows the items field.
     */
    fun setChecklistItems(vararg items: ChecklistItem) {
        viewModelScope.launch {
            this@BaseActivityFormViewModel.items.clear()
            this@BaseActivityFormViewModel.items.addAll(items)
            mutableItems.postValue(this@BaseActivityFormViewModel.items)
        }
    }

    /**
     * The optional color is stored as an RGB hex string; null leaves the item without a color.
     */
    fun addChecklistItem(value: String, color: Int? = null) {
        viewModelScope.launch {
            items.add(ChecklistItem(title = value, color = color?.getRgbHexString()))
            mutableItems.postValue(items)
        }
    }

    /**
     * Only the first item whose title equals oldTitle is renamed, so later duplicates keep their
     * title; if none matches, the list is reposted unchanged.
     */
    fun renameChecklistItem(newTitle: String, oldTitle: String) {
        viewModelScope.launch {
            items.firstOrNull { it.title == oldTitle }?.title = newTitle
            mutableItems.postValue(items)
        }
    }

    fun trackBreakdownPressed() {
        viewModelScope.launch(Dispatchers.IO) {
            trackingRepository.trackEvent(TrackingEvent.FeatureInteractedEvent.BreakdownButtonPressed)
        }
    }

    /**
     * For example, with items [a, b, c], from 0 and to 2, removeAt(0) yields a and leaves [b, c],
     * then add(2, a) gives [b, c, a].
     */
    fun swapChecklistItems(from: Int, to: Int) {
        viewModelScope.launch {
            // Both indices must lie within items or the move throws.
            items.add(to, items.removeAt(from))
            mutableItems.postValue(items)
        }
    }


    private var title: String = ""


    /**
     * Exactly one callback runs, after the suspending check, inside viewModelScope; if the view
     * model is cleared first, neither runs.
     */
    fun runIfFeatureAccessible(id: FeatureTypeId, onAccess: () -> Unit, onDenied: () -> Unit) {
        viewModelScope.launch {
            if (configurationRepository.hasAccessToFeature(id)) {
                onAccess()
            } else {
                onDenied()
            }
        }
    }

    // Runs after all properties are initialized
    init {
        // Starts the feature checks as soon as the view model is built, so mutableSaving and
        // mutableSaved fill without the UI asking.
        checkFeatureAccess()
    }
}
