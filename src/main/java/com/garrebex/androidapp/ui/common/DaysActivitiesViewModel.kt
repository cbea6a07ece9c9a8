/*
 * Holds the state for a screen that shows one day's activities and routes the user's actions on
 * them to the activity repository. loadActivitiesForDate fetches the selected day, splits the
 * result into play and scheduled lists, and exposes them as LiveData together with a loading flag,
 * section expansion, the notes title and weekly-plan flags. Action methods call the repository and
 * send repository errors to getStateHolder(). On success they either post a one-shot request on
 * events or reload the selected date. The init block registers a preference listener, starts the
 * first load and collects notes until the scope ends, and onCleared removes the listener.
 */
package com.garrebex.androidapp.ui.common

import app.core.ActivityAlarmScheduler
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.TiimoAndroidViewModel
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.webapi.dto.ActivityAction
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.data.webapi.dto.ActivityUpdateDto
import com.garrebex.core.data.webapi.dto.DeletionType
import com.garrebex.core.data.webapi.dto.InsertRoutineDto
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.NoteBlock
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.repository.UserRepository
import com.garrebex.core.util.DataLayerWrapper
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource.Success
import com.garrebex.core.util.datalayer.DataLayerHelper
import com.garrebex.core.util.livedata.DaysActivityEvent
import com.garrebex.core.util.livedata.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger
import subscription.ActivityActionListener
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalDate

/**
 * Implements ActivityActionListener through the overridden edit, toggle, delete and checklist
 * methods, and PreferenceChangeListener through onPreferenceChange.
 */
class DaysActivitiesViewModel(
    application: Application,
    private val activityRepository: ActivityRepository,
    private val noteBlock: NoteBlock,
    private val dataLayerHelper: DataLayerHelper,
    private val preferenceWrapper: PreferenceWrapper,
    private val trackingRepository: TrackingRepository,
    private val userRepository: UserRepository,
    private val alarmScheduler: ActivityAlarmScheduler
) : TiimoAndroidViewModel(application),
    ActivityActionListener,
    PreferenceWrapper.PreferenceChangeListener {

    //region observed properties

    private var deletionEnabled = true
    /**
     * Starts at today; loadActivitiesForDate compares against it to decide whether the shown lists
     * must be cleared.
     */
    private val _selectedDate = MutableLiveData<LocalDate>(LocalDate.now())
    val selectedDate: LiveData<LocalDate> = _selectedDate

    /**
     * Holds the load in flight so that a newer request can cancel it, leaving at most one load
     * running.
     */
    private var loadActivitiesJob: Job? = null

    /**
     * Starts true because init starts a load at once.
     */
    private val _loading = MutableLiveData<Boolean>(true)
    val loading: LiveData<Boolean> = _loading

    /**
     * One-shot UI requests, such as opening screens, showing dialogs or reporting a launched
     * action, are posted here, each wrapped in a new Event.
     */
    private val _events = MutableLiveData<Event<DaysActivityEvent>>()
    val events: LiveData<Event<DaysActivityEvent>> = _events

    /**
     * Set by the caller and cleared only after createRoutine succeeds.
     */
    private val _createRoutineFlag = MutableLiveData(false)
    val createRoutineFlag: LiveData<Boolean> = _createRoutineFlag

    /**
     * Both sections start expanded; the toggles treat a null value as expanded.
     */
    private val _playSectionExpanded = MutableLiveData(true)
    private val _scheduledSectionExpanded = MutableLiveData(true)

    val playSectionExpanded: LiveData<Boolean> get() = _playSectionExpanded
    val scheduledSectionExpanded: LiveData<Boolean> get() = _scheduledSectionExpanded

    private val _scheduledActivities = MutableLiveData<List<TiimoActivity>>()
    private val _playActivities = MutableLiveData<List<TiimoActivity>>()

    val scheduledActivities: LiveData<List<TiimoActivity>> = _scheduledActivities
    val playActivities: LiveData<List<TiimoActivity>> = _playActivities

    /**
     * Shows the string resource until the notes flow first emits, then updateNotesTitle replaces
     * it.
     */
    private val _notesTitle = MutableLiveData<String>(application.getString(R.string.Notes))
    val notesTitle: LiveData<String> get() = _notesTitle

    private val _notesLoaded = MutableLiveData<Boolean>(false)
    val notesLoaded: LiveData<Boolean> get() = _notesLoaded

    /**
     * Computed once at construction and not updated anywhere else in this class.
     */
    private val _weeklyPlanEnabled = MutableLiveData<Boolean>(canPlan())
    val weeklyPlanEnabled: LiveData<Boolean> = _weeklyPlanEnabled

    /**
     * Seeded from preferences and refreshed by onPreferenceChange when its key changes.
     */
    private val _hasCreatedWeeklyPlan =
        MutableLiveData<Boolean>(preferenceWrapper.hasCreatedWeeklyPlan)
    val hasCreatedWeeklyPlan: LiveData<Boolean> = _hasCreatedWeeklyPlan

    //endregion observed properties

    //region computed properties

    val hasTwoActivities: LiveData<Boolean> = userRepository.data.asLiveData()
        .map {
            // True only for a count of exactly 2; distinctUntilChanged drops repeated equal
            // values, so observers see only changes between true and false.
            it.activityCount == 2
        }
        .distinctUntilChanged()

    /**
     * Read from preferences on each access rather than cached.
     */
    val firstDayOfWeek: Int get() = preferenceWrapper.firstDayOfWeek

    //endregion computed properties

    //region actions

    private suspend fun updateNotesTitle(notes: List<Any>) {
        // With a preference title T, 3 notes give "T (3)" and an empty list gives just "T".
        val notesTitleSuffix = notes.size
            .let {
                if (it > 0) " (${it})"
                else ""
            }

        _notesTitle.value = "${preferenceWrapper.notesFeatureTitle}${notesTitleSuffix}"
        // Stays true after the first emission; nothing here resets it.
        _notesLoaded.value = true
    }

    fun loadActivitiesForDate(date: LocalDate) {

        // The old day's lists are cleared only when the date changes, so they are never shown
        // under a new date. Reloading the same date keeps the current lists visible while the load
        // runs.
        if (_selectedDate.value != date) {
            _selectedDate.value = date
            _playActivities.value = listOf()
            _scheduledActivities.value = listOf()
        }

        // Cancelling the previous load stops a slow earlier response from overwriting the lists
        // for a newer date.
        loadActivitiesJob?.cancel()
        loadActivitiesJob = viewModelScope.launch {
            _loading.value = true
            val result = activityRepository.getActivitiesForDay(date, true)
            // A newer load cancelled this one; the repository reports that as an Error, so it stops here.
            ensureActive()
            when (result) {
                is Error -> getStateHolder().value = result.exception
                is Success -> {
                    // Activities are split by scheduling type; any activity of another type
                    // appears in neither list.
                    _playActivities.value = result.data.filter {
                        it.tiimoEventSchedulingType == ActivityType.Play
                    }


                    _scheduledActivities.value = result.data.filter {
                        it.tiimoEventSchedulingType == ActivityType.Scheduled
                    }
                }
            }
            // A cancelled job stops at ensureActive and never gets here, so loading stays true
            // until the newer job clears it.
            _loading.value = false
        }
    }

    /**
     * Runs without waiting; the result of the increment is not checked here.
     */
    fun incrementActivityCount() {
        viewModelScope.launch {
            userRepository.incrementActivityCount()
        }
    }

    fun requestOpenCreate() {
        _events.value = Event(DaysActivityEvent.OpenCreate)
    }

    fun selectToday() {
        loadActivitiesForDate(LocalDate.now())
    }

    fun requestDateSelect() {
        _events.value = Event(DaysActivityEvent.DisplayDateSelect)
    }

    fun requestOpenNotesForDay() {
        // A null selection falls back to today.
        _events.value = Event(DaysActivityEvent.OpenNotesForDay(_selectedDate.value ?: LocalDate.now()))
    }


    fun reloadActivitiesForSelectedDate() {
        loadActivitiesForDate(_selectedDate.value ?: LocalDate.now())
    }

    fun togglePlaySection() {
        // A null value counts as expanded, so the first toggle collapses the section.
        _playSectionExpanded.value = !(_playSectionExpanded.value ?: true)
    }

    fun toggleScheduledSection() {
        _scheduledSectionExpanded.value = !(_scheduledSectionExpanded.value ?: true)
    }

    fun setCreateRoutineFlag(isCreateRoutine: Boolean) {
        _createRoutineFlag.value = isCreateRoutine
    }

    fun reorderActivity(event: TiimoActivity, afterEvent: TiimoActivity?, beforeEvent: TiimoActivity?) {
        // Bounds come from the neighbours' priorities. With after at 10 and before at 20, the
        // result is 15. With no after and before at 0, the bounds are -100 and 0, giving -50. With
        // neither neighbour, the bounds are -100 and 0, also giving -50.
        val lowerExclusive = afterEvent?.sortPriority ?: -100
        val upperExclusive = beforeEvent?.sortPriority ?: (lowerExclusive + 100)

        // Place the activity halfway between its new neighbours
        val middleSortPriority = (lowerExclusive + upperExclusive) / 2

        viewModelScope.launch {
            // The result is only logged on success; the lists are not reloaded here.
            when (val result = activityRepository.reorderActivity(event, middleSortPriority)) {
                is Error -> getStateHolder().value = result.exception
                is Success -> {
                    Logger.debug("Successfully updated")
                }
            }
        }
    }

    /**
     * Only posts a request; the edit itself is done elsewhere.
     */
    override fun editActivity(tiimoActivity: TiimoActivity) {
        _events.value = Event(DaysActivityEvent.EditActivity(tiimoActivity))
    }

    /**
     * Suspends in the caller's scope. The DTO's start is set to the current moment, not the
     * activity's stored start, and the end is the current moment plus the duration: 1800 seconds
     * gives an end 30 minutes later.
     */
    suspend fun updateActivity(tiimoActivity: TiimoActivity) {
        _loading.value = true
        val updateDto = with(tiimoActivity) {

            ActivityUpdateDto(
                title = title,
                description = description,
                startTime = LocalDateTime.now(),
                endTime = LocalDateTime.now().plusSeconds(durationInSeconds.toLong()),
                duration = durationInSeconds.toLong(),
                type = tiimoEventSchedulingType,
                iconId = iconId,
                backgroundColor = backgroundColor,
                recurrenceType = recurrenceType
            )
        }
        // Repeating activities pass the date of this occurrence; all others pass null.
        val forDate = if (tiimoActivity.isRepeating) tiimoActivity.startTime.toLocalDate() else null
        when (val result = activityRepository.updateActivity(tiimoActivity.serverId, updateDto, forDate)) {
            is Error -> {
                _loading.value = false
                getStateHolder().value = result.exception
            }
            is Success -> {
                _loading.value = false
                // On success, ActionLaunched is posted and an alarm is scheduled, both with the
                // returned activity, which is asserted non-null.
                _events.value = Event(DaysActivityEvent.ActionLaunched(result.data!!))
                alarmScheduler.scheduleAlarm(result.data!!)
            }
        }
    }

    /**
     * Acts by the current state. Completed or Done sends Restart. Pending sends Started only when
     * the start date is today; otherwise it asks to move the activity to today. Started sends
     * Paused and Paused sends Resumed. Tracking is recorded only for the start and pause cases.
     */
    override fun toggleActivityState(tiimoActivity: TiimoActivity) {
        viewModelScope.launch {
            when (tiimoActivity.state) {
                TiimoEventState.Completed, TiimoEventState.Done -> {
                    // Each action goes out through DataLayerWrapper before the repository call, so
                    // it is sent whatever the repository returns.
                    DataLayerWrapper.sendActivityAction(
                        context = getApplication<Application>(),
                        activity = tiimoActivity,
                        action = ActivityAction.Restart,
                    )
                    activityRepository.doActivityAction(tiimoActivity, ActivityAction.Restart)
                }
                TiimoEventState.Pending -> {
                    val startTime = tiimoActivity.startTime.toLocalDate()
                    val isToday = LocalDate.now() == startTime
                    when {
                        !isToday -> {
                            _events.value = Event(
                                DaysActivityEvent.AskToMoveActivityToToday(tiimoActivity)
                            )
                            // Returning here skips the result handling below, because no
                            // repository call was made.
                            return@launch
                        }
                        else -> {
                            trackingRepository.trackEvent(
                                TrackingEvent.FeatureInteractedEvent.ActivityStartPause(tiimoActivity.serverId)
                            )
                            DataLayerWrapper.sendActivityAction(
                                context = getApplication<Application>(),
                                activity = tiimoActivity,
                                action = ActivityAction.Started
                            )
                            activityRepository.doActivityAction(tiimoActivity, ActivityAction.Started)
                        }
                    }
                }
                TiimoEventState.Started -> {
                    trackingRepository.trackEvent(
                        TrackingEvent.FeatureInteractedEvent.ActivityStartPause(tiimoActivity.serverId)
                    )
                    DataLayerWrapper.sendActivityAction(
                        context = getApplication<Application>(),
                        activity = tiimoActivity,
                        action = ActivityAction.Paused
                    )
                    activityRepository.doActivityAction(tiimoActivity, ActivityAction.Paused)
                }
                TiimoEventState.Paused -> {

                    DataLayerWrapper.sendActivityAction(
                        context = getApplication<Application>(),
                        activity = tiimoActivity,
                        action = ActivityAction.Resumed
                    )
                    activityRepository.doActivityAction(tiimoActivity, ActivityAction.Resumed)
                }
            }.also { result ->
                when (result) {
                    is Error -> getStateHolder().value = result.exception
                    is Success ->
                        (result.data as? TiimoActivity)?.let {
                            // The value of the when is the repository result of the branch taken.
                            // A success whose data is not a TiimoActivity posts nothing.
                            _events.value = Event(DaysActivityEvent.ActionLaunched(it))
                        }
                }
            }
        }
    }

    override fun askDeleteActivity(tiimoActivity: TiimoActivity) {
        _events.value = Event(DaysActivityEvent.AskDeleteActivity(tiimoActivity))
    }

    /**
     * Unchecking sends Reset and checking sends Completed. Both use the same send-then-repository
     * order and result handling as toggleActivityState.
     */
    override fun toggleActivityCompletion(tiimoActivity: TiimoActivity, isMarkedAsCompleted: Boolean) {
        viewModelScope.launch {
            when {
                !isMarkedAsCompleted -> {
                    DataLayerWrapper.sendActivityAction(
                        context = getApplication<Application>(),
                        activity = tiimoActivity,
                        action = ActivityAction.Reset,
                    )
                    activityRepository.doActivityAction(tiimoActivity, ActivityAction.Reset)
                }
                else -> {
                    DataLayerWrapper.sendActivityAction(
                        context = getApplication<Application>(),
                        activity = tiimoActivity,
                        action = ActivityAction.Completed,
                    )
                    activityRepository.doActivityAction(tiimoActivity, ActivityAction.Completed)
                }
            }.also { result ->
                when (result) {
                    is Error -> getStateHolder().value = result.exception
                    is Success ->
                        (result.data as? TiimoActivity)?.let {
                            _events.value = Event(DaysActivityEvent.ActionLaunched(it))
                        }
                }
            }
        }
    }

    override fun toggleChecklistItem(item: ChecklistItem) {
        viewModelScope.launch {
            when {
                // isChecked chooses checkItem or uncheckItem. Unlike the activity actions, the
                // data-layer message is sent only after the repository succeeds.
                item.isChecked -> {
                    when (val result = activityRepository.checkItem(item)) {
                        is Error -> getStateHolder().value = result.exception
                        is Success -> dataLayerHelper.sendCheckChecklistItemMessage(item)
                    }
                }
                else -> {
                    when (val result = activityRepository.uncheckItem(item)) {
                        is Error -> getStateHolder().value = result.exception
                        is Success -> dataLayerHelper.sendUnCheckChecklistItemMessage(item)
                    }
                }
            }
        }
    }

    suspend fun insertRoutine(id: String, time: LocalDateTime, isPremade: Boolean) {
        // Loading stays true for the whole repository call.
        _loading.value = true

        val insertRoutineDto = InsertRoutineDto(
            activityCollectionId = id,
            insertionStartTime = time
        )

        // isPremade is passed straight to the repository.
        when (val result = activityRepository.insertRoutine(insertRoutineDto, isPremade)) {
            is Error -> getStateHolder().value = result.exception
            is Success -> reloadActivitiesForSelectedDate()
        }

        _loading.value = false
    }

    suspend fun createRoutine(title: String, activityIds: List<String>) {
        // Does not touch the loading flag; success clears the create-routine flag and then
        // reloads.
        when (val result = activityRepository.createRoutine(title, activityIds)) {
            is Error -> getStateHolder().value = result.exception
            is Success -> {
                _createRoutineFlag.value = false
                reloadActivitiesForSelectedDate()
            }
        }
    }

    /**
     * Deletes every instance, using the activity's own start date as the reference date.
     */
    suspend fun deleteActivitySeries(activityToDelete: TiimoActivity) {
        _loading.value = true
        when (
            val result = activityRepository.deleteActivity(
                activityToDelete,
                DeletionType.AllInstances,
                activityToDelete.startTime.toLocalDate()
            )
        ) {
            is Error -> getStateHolder().value = result.exception
            is Success -> Unit
        }
        _loading.value = false

        // Reloads whether or not the delete succeeded.
        reloadActivitiesForSelectedDate()
    }

    /**
     * Same as deleteActivitySeries but with DeletionType.ThisInstance, so only the occurrence on
     * the activity's start date is targeted.
     */
    suspend fun deleteThisInstance(activityToDelete: TiimoActivity) {
        _loading.value = true
        when (
            val result = activityRepository.deleteActivity(
                activityToDelete,
                DeletionType.ThisInstance,
                activityToDelete.startTime.toLocalDate()
            )
        ) {
            is Error -> getStateHolder().value = result.exception
            is Success -> Unit
        }
        _loading.value = false

        reloadActivitiesForSelectedDate()
    }

    /**
     * Same pattern with DeletionType.ThisAndFutureInstances, from the activity's start date.
     */
    suspend fun deleteThisAndFutureInstances(activityToDelete: TiimoActivity) {
        _loading.value = true
        when (
            val result = activityRepository.deleteActivity(
                activityToDelete,
                DeletionType.ThisAndFutureInstances,
                activityToDelete.startTime.toLocalDate()
            )
        ) {
            is Error -> getStateHolder().value = result.exception
            is Success -> Unit
        }
        _loading.value = false

        reloadActivitiesForSelectedDate()
    }

    suspend fun deleteActivityOnDate(activity: TiimoActivity, forDate: LocalDate) {
        // deletionEnabled is never reassigned in this class, so this guard passes unless that
        // changes.
        if (!deletionEnabled) return
        _loading.value = true
        // Uses AllInstances with the caller's date instead of the activity's start date, and
        // reloads only on success.
        when (val result = activityRepository.deleteActivity(activity, DeletionType.AllInstances, forDate)) {
            is Error -> getStateHolder().value = result.exception
            is Success -> reloadActivitiesForSelectedDate()
        }
        _loading.value = false
    }

    /**
     * Only posts the request; the routine is built through setCreateRoutineFlag and createRoutine.
     */
    fun requestCreateRoutine() {
        _events.value = Event(DaysActivityEvent.CreateRoutine)
    }

    fun requestCreateWeeklyPlan() {
        _events.value = Event(DaysActivityEvent.CreateWeeklyPlan())
    }

    //endregion actions

    init {
        // The init block comes after every property initializer, so the LiveData fields and
        // loadActivitiesJob already exist when the first load runs. Moving it higher would run the
        // load before they are set.
        preferenceWrapper.registerListener(this)
        reloadActivitiesForSelectedDate()

        viewModelScope.launch {
            // Collects for the life of viewModelScope; each emission recomputes the title and
            // count.
            noteBlock.notes.collect {
                updateNotesTitle(it)
            }
        }
    }

    override fun onCleared() {
        // Matches the registration in init so preferences no longer call back into a cleared
        // ViewModel.
        preferenceWrapper.unregisterListener(this)
    }

    override fun onPreferenceChange(key: String) {
        // Only the weekly-plan key is handled; changes to every other key are ignored.
        when (key) {
            "HAS_CREATED_WEEKLY_PLAN" -> _hasCreatedWeeklyPlan.value =
                preferenceWrapper.hasCreatedWeeklyPlan
        }
    }
}
