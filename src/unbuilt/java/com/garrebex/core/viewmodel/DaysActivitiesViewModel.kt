/*
 * Keeps the selected day for an activity screen, loads that day's activities through the
 * repository and splits them into Play and Scheduled lists, along with loading, visibility,
 * create-routine and notes-title state. setSelectedDate is the one path that loads a day: it
 * cancels any earlier load job and starts a new one. refreshData reruns it for the current date,
 * and most repository actions call refreshData after they finish. Requests for the UI are posted
 * as Event-wrapped DaysActivityEvent values, and repository errors go to the inherited exception
 * live data. The init block starts the first load, for today, as soon as the view model is built.
 */
package com.garrebex.core.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrebex.core.R
import com.garrebex.core.database.ChecklistItem
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.database.TiimoEventState
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.repositories.NotesRepository
import com.garrebex.core.util.DataLayerWrapper
import com.garrebex.core.util.Error
import com.garrebex.core.util.PreferenceWrapper
import com.garrebex.core.util.Resource
import com.garrebex.core.util.datalayer.DataLayerHelper
import com.garrebex.core.util.livedata.DaysActivityEvent
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.webapi.dto.ActivityAction
import com.garrebex.core.webapi.dto.ActivityType
import com.garrebex.core.webapi.dto.ActivityUpdateDto
import com.garrebex.core.webapi.dto.DeletionType
import com.garrebex.core.webapi.dto.InsertRoutineDto
import jk.LocalDate
import jk.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Overrides four DayActivityActionListener callbacks: launchActivityAction, askDeleteActivity,
 * editActivity and setChecklistItem.
 */
class DaysActivitiesViewModel(
    application: Application,
    private val activityRepo: ActivityRepository,
    private val notesRepository: NotesRepository,
    private val dataLayerHelper: DataLayerHelper,
    private val preferenceWrapper: PreferenceWrapper,
) : TiimoAndroidViewModel(application), DayActivityActionListener {
    /**
     * Only deleteActivity reads this flag. When it is false, that method returns before posting
     * any loading state or calling the repository.
     */
    var isConnected = true

    /**
     * Starts at today. setSelectedDate compares new dates against this value to decide whether the
     * old day's lists must be cleared.
     */
    private val _selectedDate = MutableLiveData<LocalDate>(LocalDate.now())
    val selectedDay: LiveData<LocalDate> = _selectedDate

    /**
     * Holds the most recent day load so that setSelectedDate can cancel it before starting
     * another.
     */
    private var dayLoadJob: Job? = null

    /**
     * Starts true because init begins a day load straight away.
     */
    private val _isLoading = MutableLiveData<Boolean>(true)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Each prompt or navigation request is posted as a new Event wrapping one DaysActivityEvent.
     */
    private val _dayActivityEvents = MutableLiveData<Event<DaysActivityEvent>>()
    val daysActivityEvent: LiveData<Event<DaysActivityEvent>> = _dayActivityEvents

    private val _isInCreateRoutineMode = MutableLiveData(false)
    val isInCreateRoutineMode: LiveData<Boolean> = _isInCreateRoutineMode

    /**
     * Both flags start true and are flipped only by the two toggle methods at the end of the
     * class.
     */
    private val _isPlayActivitiesVisible = MutableLiveData(true)
    private val _isScheduledActivitiesVisible = MutableLiveData(true)

    val isPlayActivitiesVisible: LiveData<Boolean> = _isPlayActivitiesVisible
    val isScheduledActivitiesVisible: LiveData<Boolean> = _isScheduledActivitiesVisible


    /**
     * Filled by setSelectedDate with the day's activities whose scheduling type is Scheduled.
     * Activities of any other type appear in neither list.
     */
    private val _selectedDateScheduledActivities = MutableLiveData<List<TiimoActivity>>()
    val selectedDateScheduledActivities: LiveData<List<TiimoActivity>> =
        _selectedDateScheduledActivities


    private val _selectedDatePlayActivities = MutableLiveData<List<TiimoActivity>>()
    val selectedDatePlayActivities: LiveData<List<TiimoActivity>> = _selectedDatePlayActivities

    /**
     * Starts as the string resource. loadNotesCount replaces it with the title from preferences
     * plus a note count.
     */
    private val _notesText =
        MutableLiveData<String>(application.getString(R.string.Notes))
    val notesText: LiveData<String> = _notesText

    init {
        refreshData()
    }

    /**
     * With 3 notes the text becomes the title followed by " (3)". With 0 notes it is the title
     * alone.
     */
    private fun loadNotesCount() {
        viewModelScope.launch {
            when (val res = notesRepository.getNotes()) {
                is Error -> exception.postValue(res.exception)
                is Resource.Success -> {
                    val count = res.data.size
                    val text =
                        preferenceWrapper.notesFeatureTitle + (if (count > 0) " (${count})" else "")
                    _notesText.postValue(text)
                }
            }
        }
    }

    /**
     * Moves the activity one step through its states: Pending becomes Started, Started becomes
     * Paused, Paused becomes Resumed and Done becomes Reset. Each branch sends the action through
     * DataLayerWrapper and then through the repository. The repository result is what decides the
     * outcome below.
     */
    override fun launchActivityAction(tiimoActivity: TiimoActivity) {
        viewModelScope.launch {
            val action = tiimoActivity.state

            val res = when (action) {
                TiimoEventState.Pending -> {
                    // A pending activity can only be started on its own day; otherwise offer to move it to today
                    if (LocalDate.now() != tiimoActivity.startTime.toLocalDate()) {
                        _dayActivityEvents.postValue(
                            Event(
                                DaysActivityEvent.AskToMoveActivityToToday(
                                    tiimoActivity
                                )
                            )
                        )
                        // Leaves the coroutine before any data-layer message or repository call,
                        // so the activity keeps its state until the move is confirmed.
                        return@launch
                    } else {
                        // The data-layer message is sent before the repository call, so it goes
                        // out whatever the repository then returns.
                        DataLayerWrapper.sendActivityAction(
                            getApplication(),
                            tiimoActivity,
                            ActivityAction.Started
                        )
                        activityRepo.doActivityAction(tiimoActivity, ActivityAction.Started)
                    }
                }

                TiimoEventState.Started -> {
                    DataLayerWrapper.sendActivityAction(
                        getApplication(), tiimoActivity, ActivityAction.Paused
                    )
                    activityRepo.doActivityAction(tiimoActivity, ActivityAction.Paused)
                }

                TiimoEventState.Paused -> {
                    DataLayerWrapper.sendActivityAction(
                        getApplication(), tiimoActivity, ActivityAction.Resumed
                    )
                    activityRepo.doActivityAction(tiimoActivity, ActivityAction.Resumed)
                }

                TiimoEventState.Done -> {
                    DataLayerWrapper.sendActivityAction(
                        getApplication(), tiimoActivity, ActivityAction.Reset
                    )
                    activityRepo.doActivityAction(tiimoActivity, ActivityAction.Reset)
                }
            }

            // ActionLaunched is posted only when the success data is a TiimoActivity. Any other
            // success data posts nothing.
            when (res) {
                is Error -> exception.postValue(res.exception)
                is Resource.Success -> {
                    (res.data as? TiimoActivity)?.let {
                        _dayActivityEvents.postValue(
                            Event(
                                DaysActivityEvent.ActionLaunched(
                                    it
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    override fun askDeleteActivity(tiimoActivity: TiimoActivity) {
        _dayActivityEvents.postValue(Event(DaysActivityEvent.AskDeleteActivity(tiimoActivity)))
    }

    fun commitCreateRoutine() {
        _dayActivityEvents.postValue(Event(DaysActivityEvent.CreateRoutine))
    }

    /**
     * On success, create-routine mode is switched off and the day is reloaded. An Error is posted
     * to exception by the check below. Any other result does nothing.
     */
    suspend fun createRoutine(title: String, activityIds: List<String>) {
        when (val res = activityRepo.createRoutine(title, activityIds)) {
            is Resource.Success -> {
                _isInCreateRoutineMode.postValue(false)
                refreshData()
            }

            is Error -> {}

            else -> {}
        }

        if (res is Error) {
            exception.postValue(res.exception)
        }
    }

    /**
     * Deletes every instance, passing the caller's forDate rather than the activity's own start
     * date. Only a successful delete reloads the day, and the loading flag is cleared on both
     * outcomes.
     */
    suspend fun deleteActivity(activity: TiimoActivity, forDate: LocalDate) {
        if (!isConnected) return
        _isLoading.postValue(true)
        val res = activityRepo.deleteActivity(
            activity,
            DeletionType.AllInstances,
            forDate,
        )
        when (res) {
            is Error -> exception.postValue(res.exception)

            is Resource.Success -> {
                refreshData()
            }
        }
        _isLoading.postValue(false)
    }

    /**
     * Deletes only the occurrence on the activity's own start date. Unlike deleteActivity, it
     * reloads the day even after an error.
     */
    suspend fun deleteActivityInstance(
        activityToDelete: TiimoActivity,
    ) {
        _isLoading.postValue(true)
        val res = activityRepo.deleteActivity(
            activityToDelete,
            DeletionType.ThisInstance,
            activityToDelete.startTime.toLocalDate(),
        )
        when (res) {
            is Error -> exception.postValue(res.exception)

            is Resource.Success -> {
            }
        }
        _isLoading.postValue(false)
        refreshData()
    }

    /**
     * Same flow as deleteActivityInstance, but with ThisAndFutureInstances, counted from the
     * activity's start date.
     */
    suspend fun deleteActivityInstanceAndFuture(
        activityToDelete: TiimoActivity,
    ) {
        _isLoading.postValue(true)
        val res = activityRepo.deleteActivity(
            activityToDelete,
            DeletionType.ThisAndFutureInstances,
            activityToDelete.startTime.toLocalDate(),
        )
        when (res) {
            is Error -> exception.postValue(res.exception)

            is Resource.Success -> {
            }
        }
        _isLoading.postValue(false)
        refreshData()
    }

    /**
     * Same flow as deleteActivityInstance, but with AllInstances. The date is the activity's start
     * date rather than one chosen by the caller.
     */
    suspend fun deleteAllActivityInstance(
        activityToDelete: TiimoActivity,
    ) {
        _isLoading.postValue(true)
        val res = activityRepo.deleteActivity(
            activityToDelete,
            DeletionType.AllInstances,
            activityToDelete.startTime.toLocalDate(),
        )
        when (res) {
            is Error -> exception.postValue(res.exception)

            is Resource.Success -> {
            }
        }
        _isLoading.postValue(false)
        refreshData()
    }

    fun displayDateSelect() {
        _dayActivityEvents.postValue(Event(DaysActivityEvent.DisplayDateSelect))
    }

    override fun editActivity(tiimoActivity: TiimoActivity) {
        _dayActivityEvents.postValue(Event(DaysActivityEvent.EditActivity(tiimoActivity)))
    }

    /**
     * Passes the value straight through from PreferenceWrapper.
     */
    fun getFirstDayOfWeek(): Int {
        return preferenceWrapper.getFirstDayOfWeek()
    }

    fun goToToday() {
        val today = LocalDate.now()
        setSelectedDate(today)
    }

    /**
     * Any result that is not an Error, not only Resource.Success, triggers a reload.
     */
    suspend fun insertRoutine(
        id: String,
        time: LocalDateTime,
        isPremade: Boolean,
    ) {
        _isLoading.postValue(true)
        val insertRoutineDto = InsertRoutineDto(id, time)
        when (val res = activityRepo.insertRoutine(insertRoutineDto, isPremade)) {
            is Error -> exception.postValue(res.exception)
            else -> refreshData()
        }
        _isLoading.postValue(false)
    }

    /**
     * Reschedules the activity to begin now while keeping its length. For example, a 600-second
     * activity gets a start of now and an end 600 seconds later. Because now() is read twice, the
     * end can be a little more than the duration past the start. On success, ActionLaunched is
     * posted with the updated activity the repository returns. It does not reload the day.
     */
    suspend fun moveAndStartActivity(
        tiimoActivity: TiimoActivity,
    ) {
        _isLoading.postValue(true)
        val activityUpdateDto = ActivityUpdateDto(
            title = tiimoActivity.title,
            description = tiimoActivity.description,
            startTime = LocalDateTime.now(),
            endTime = LocalDateTime.now().plusSeconds(tiimoActivity.durationInSeconds),
            durationInSeconds = tiimoActivity.durationInSeconds,
            tiimoEventSchedulingType = tiimoActivity.tiimoEventSchedulingType,
            iconId = tiimoActivity.iconId,
            backgroundColor = tiimoActivity.backgroundColor,
            recurrenceType = tiimoActivity.recurrenceType,
        )
        // The original start date is sent only for repeating activities. Non-repeating ones pass
        // null.
        val date = if (tiimoActivity.isRepeating) tiimoActivity.startTime.toLocalDate() else null
        val res = activityRepo.updateActivity(tiimoActivity.serverId, activityUpdateDto, date)
        when (res) {
            is Error -> {
                exception.postValue(res.exception)
                _isLoading.postValue(false)
            }
            is Resource.Success -> {
                _isLoading.postValue(false)
                _dayActivityEvents.postValue(Event(DaysActivityEvent.ActionLaunched(res.data)))
            }
        }
    }

    /**
     * Falls back to today if no date has been set yet.
     */
    fun openNotes() {
        val date = _selectedDate.value ?: LocalDate.now()
        _dayActivityEvents.postValue(Event(DaysActivityEvent.OpenNotesForDay(date)))
    }

    /**
     * The date passed on equals the current value, so setSelectedDate keeps the existing lists on
     * screen until the new results arrive.
     */
    fun refreshData() {
        val date = _selectedDate.value ?: LocalDate.now()
        setSelectedDate(date)
        loadNotesCount()
    }

    /**
     * The item's isChecked value is the state to store. False calls uncheckItem and true calls
     * checkItem. The matching data-layer message is sent only after the repository succeeds.
     */
    override fun setChecklistItem(it: ChecklistItem) {
        viewModelScope.launch {
            if (!it.isChecked) {
                when (val res = activityRepo.uncheckItem(it)) {
                    is Error -> exception.postValue(res.exception)
                    is Resource.Success -> {
                        dataLayerHelper.sendUnCheckChecklistItemMessage(it)
                    }
                }
            } else {
                when (val res = activityRepo.checkItem(it)) {
                    is Error -> exception.postValue(res.exception)
                    is Resource.Success -> {
                        dataLayerHelper.sendCheckChecklistItemMessage(it)
                    }
                }
            }
        }
    }

    /**
     * Turning the mode off also posts StopCreateRoutine. Turning it on posts no event.
     */
    fun setCreateRoutineMode(enabled: Boolean) {
        _isInCreateRoutineMode.postValue(enabled)
        if (!enabled) {
            _dayActivityEvents.postValue(Event(DaysActivityEvent.StopCreateRoutine))
        }
    }

    fun setSelectedDate(date: LocalDate) {
        // Only a change of day clears the lists. This stops the previous day's activities from
        // showing under the new date while the load runs.
        if (_selectedDate.value != date) {
            _selectedDate.postValue(date)
            _selectedDatePlayActivities.postValue(emptyList())
            _selectedDateScheduledActivities.postValue(emptyList())
        }
        loadNotesCount()
        // Cancelling the earlier job together with the isActive check below means only the latest
        // selection's results are ever posted.
        dayLoadJob?.cancel()
        dayLoadJob = viewModelScope.launch {
            _isLoading.postValue(true)
            val res = activityRepo.getActivitiesForDay(
                getApplication(),
                date,
                shouldPrefetch = true,
            )
            // A load superseded by a newer selection posts nothing.
            if (!isActive) return@launch
            when (res) {
                is Error -> exception.postValue(res.exception)
                is Resource.Success -> {
                    // Both lists come from the same single repository result, filtered by
                    // scheduling type.
                    _selectedDatePlayActivities.postValue(
                        res.data.filter {
                            it.tiimoEventSchedulingType == ActivityType.Play
                        }
                    )
                    _selectedDateScheduledActivities.postValue(
                        res.data.filter {
                            it.tiimoEventSchedulingType == ActivityType.Scheduled
                        }
                    )
                }
            }
            // Posted after both success and error. A cancelled job returns earlier and leaves the
            // flag to the newer job.
            _isLoading.postValue(false)
        }
    }

    fun togglePlayActivitiesVisible() {
        // A null value counts as visible, so the first toggle from null hides the list.
        _isPlayActivitiesVisible.postValue(!(_isPlayActivitiesVisible.value ?: true))
    }

    fun toggleScheduledActivtiesVisible() {
        _isScheduledActivitiesVisible.postValue(!(_isScheduledActivitiesVisible.value ?: true))
    }
}
