/*
 * Backs a current-activity screen. A coroutine started in init keeps fetching current and pending
 * activities and sorts them by start time into a cache. From that cache it posts the activity
 * list, the selected activity, a done-for-today flag and empty-state texts. User input arrives
 * through the seekbar listener and the action methods, which post one-shot CurrentActivityEvent
 * values that the screen answers by calling start, pause, resume or end. Each of those actions
 * calls the repository and DataLayerWrapper, then invalidateCache, which empties the cache and
 * reloads with a forced refresh.
 */
package com.garrebex.core.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.garrebex.core.database.ChecklistItem
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.database.TiimoEventState
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.repositories.ProfileRepository
import com.garrebex.core.util.DataLayerWrapper
import com.garrebex.core.util.Error
import com.garrebex.core.util.PreferenceWrapper
import com.garrebex.core.util.findCurrentActivity
import com.garrebex.core.util.extensions.DoneState
import com.garrebex.core.util.extensions.getEmptyStateMessage
import com.garrebex.core.util.extensions.getEmptyStateTitle
import com.garrebex.core.util.extensions.getStateForDay
import com.garrebex.core.util.livedata.CurrentActivityEvent
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.views.SeekbarChangeListener
import com.garrebex.core.webapi.dto.ActivityAction
import com.garrebex.core.webapi.dto.ActivityType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit

class CurrentActivityViewModel(
    application: Application,
    private val activityRepository: ActivityRepository,
    private val profileRepository: ProfileRepository,
    private val preferenceWrapper: PreferenceWrapper
) : TiimoAndroidViewModel(application) {

    var isConnected: Boolean = true

    /**
     * Posts BeginEndActivity only when tracking has stopped at or past the threshold. With a
     * Started activity, a release at 349 posts nothing and one at 350 posts. For any other state,
     * or no selection, a release at 1 or more posts. Movement while still tracking is ignored.
     */
    val seekbarChangeListener = object : SeekbarChangeListener {
        override fun onSeekBarChange(newProgress: Float, stoppedTracking: Boolean) {
            val threshold = if (currentlySelectedActivity.value?.state == TiimoEventState.Started) 350 else 1

            if (stoppedTracking && newProgress >= threshold) {
                if (!isWaitingToEndOrStartActivity) {
                    _currentActivityEvents.postValue(Event(CurrentActivityEvent.BeginEndActivity))
                    isWaitingToEndOrStartActivity = true
                }
            }
        }
    }

    /**
     * Set by the seekbar listener after it posts BeginEndActivity, and cleared only by
     * beginActivityActionFlow and cancelActivityAction. While it is set, further seekbar releases
     * post nothing.
     */
    private var isWaitingToEndOrStartActivity: Boolean = false

    /**
     * Holds the most recent load, sorted by startTime when it came from a Success. The done check,
     * the selected-activity lookup and the empty-state texts all read it. clearData and
     * invalidateCache replace it with an empty list, which also ends the polling loop's all-Done
     * wait.
     */
    private var cachedActivities = listOf<TiimoActivity>()

    /**
     * Carries one-shot steps of the start, pause, resume and end flow, and every post wraps its
     * value in a new Event.
     */
    private val _currentActivityEvents = MutableLiveData<Event<CurrentActivityEvent>>()
    val currentActivityEvents: LiveData<Event<CurrentActivityEvent>> = _currentActivityEvents

    private val _currentlySelectedActivity = MutableLiveData<TiimoActivity?>(null)
    val currentlySelectedActivity: LiveData<TiimoActivity?> = _currentlySelectedActivity

    private val _currentActivities = MutableLiveData<List<TiimoActivity>>(listOf())
    val currentActivities: LiveData<List<TiimoActivity>> = _currentActivities

    private val _doneForToday = MutableLiveData(false)
    val doneForToday: LiveData<Boolean> = _doneForToday

    private val _emptyStateTitle = MutableLiveData("")
    val emptyStateTitle: LiveData<String> = _emptyStateTitle

    private val _emptyStateMessage = MutableLiveData("")
    val emptyStateMessage: LiveData<String> = _emptyStateMessage

    /**
     * Returns a new mapped LiveData on each call. It yields true when the list is non-empty and
     * loading has finished, or when every activity is a Play activity in Pending or Done. An empty
     * list always yields true because all holds for no elements. isLoading is read as its value at
     * mapping time, so a change to isLoading alone does not re-emit.
     */
    fun hasActivitiesToday(): LiveData<Boolean> {
        return Transformations.map(currentActivities) {
            (it.isNotEmpty() && isLoading.value == false) || it.all { activity ->
                activity.tiimoEventSchedulingType == ActivityType.Play &&
                        listOf(TiimoEventState.Pending, TiimoEventState.Done).contains(
                            activity.state
                        )
            }
        }
    }

    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    suspend fun checkChecklistItem(checklistItem: ChecklistItem) {
        // map returns the same items, so the matching item is marked checked before the repository
        // call and its previous value is restored on Error.
        val previousChecked = currentlySelectedActivity.value?.checklistItems
            ?.find { it.id == checklistItem.id }?.isChecked
        val updatedActivity = currentlySelectedActivity.value?.checklistItems?.map { item ->
            if (item.id == checklistItem.id) {
                item.isChecked = true
            }
            item
        }

        // With no selected activity, updatedActivity is null, so neither the restore nor the
        // completion event happens, though the repository is still called.
        when (val response = activityRepository.checkItem(checklistItem)) {
            is Error -> {
                updatedActivity?.find { it.id == checklistItem.id }?.isChecked = previousChecked ?: false
                exception.postValue(response.exception)
            }
            is com.garrebex.core.util.Resource.Success -> {
                // ChecklistCompleted needs every item of the selected activity checked, including
                // the one just marked, so checking the last open item of three posts it once the
                // repository succeeds.
                if (updatedActivity?.all { it.isChecked == true } == true) {
                    _currentActivityEvents.postValue(Event(CurrentActivityEvent.ChecklistCompleted))
                }
            }
        }
    }

    /**
     * Only the repository is updated: the item's local isChecked is left as it is, and a Success
     * does nothing here.
     */
    suspend fun unCheckChecklistItem(checklistItem: ChecklistItem) {
        when (val response = activityRepository.uncheckItem(checklistItem)) {
            is Error -> {
                exception.postValue(response.exception)
            }
            is com.garrebex.core.util.Resource.Success -> {

            }
        }
    }

    init {
        // Polls the activities; a forced refresh is requested again once an hour has passed.
        viewModelScope.launch {
            _isLoading.postValue(true)
            // Starts an hour back, but because invalidateCache starts true, the first pass resets
            // it to now and forces a refresh.
            var matchUntil = OffsetDateTime.now().minusHours(1)
            var invalidateCache = true

            while (true) {
                if (invalidateCache) {
                    matchUntil = OffsetDateTime.now()
                }

                val activitiesResponse =
                    activityRepository.getCurrentAndPendingActivities(getApplication(), invalidateCache)

                when (activitiesResponse) {
                    is Error -> {
                        // On Error the list falls back to whatever data the response carried,
                        // while cachedActivities keeps its previous value, so selection and done
                        // state are not recomputed on this pass.
                        _isLoading.postValue(false)
                        _currentActivities.postValue(activitiesResponse.data ?: listOf())
                        exception.postValue(activitiesResponse.exception)
                        delay(1000)
                    }
                    is com.garrebex.core.util.Resource.Success -> {
                        _isLoading.postValue(false)
                        val data = activitiesResponse.data.sortedBy { it.startTime }
                        cachedActivities = data
                        _currentActivities.postValue(cachedActivities)
                        // Selection and done state are computed from cachedActivities, so they
                        // must follow the assignment above to see the new load.
                        findAndPostSelectedActivityInCache()
                        checkIfDoneForToday()
                        delay(1000)

                        // Repeats once a second without calling the repository while every cached
                        // activity is Done. It exits when another coroutine replaces
                        // cachedActivities, as clearData and invalidateCache do, or once an hour
                        // has passed since the last forced refresh; an empty list also exits.
                        while (cachedActivities.isNotEmpty() && cachedActivities.all {it.state == TiimoEventState.Done} &&
                            matchUntil.until(OffsetDateTime.now(), ChronoUnit.HOURS) == 0L) {
                            _currentActivities.postValue(cachedActivities)
                            findAndPostSelectedActivityInCache()
                            checkIfDoneForToday()
                            delay(1000)
                        }
                    }
                }

                // ChronoUnit.HOURS counts whole hours. With matchUntil at 10:00, a check at 10:59
                // gives 0 and the next pass uses cached data, while one at 11:00 gives 1, so the
                // next pass forces a refresh and moves matchUntil to the current time.
                invalidateCache = matchUntil.until(OffsetDateTime.now(), ChronoUnit.HOURS) > 0
            }
        }
    }

    private suspend fun checkIfDoneForToday() {
        // While loading is flagged, the done flag is forced to false and the empty-state texts are
        // not posted.
        if (_isLoading.value == true) {
            _doneForToday.postValue(false)
            return
        }

        // Any state getStateForDay reports other than NotDone counts as done for today.
        val isDone = getStateForDay(cachedActivities) != DoneState.NotDone

        _doneForToday.postValue(isDone)

        postEmptyStateTexts()
    }

    /**
     * Posts whatever findCurrentActivity returns for the id stored by setSelectedActivity, null
     * included.
     */
    private fun findAndPostSelectedActivityInCache() {
        val storedSelectedActivityId = preferenceWrapper.selectedActivityId

        val selectedActivity =
            cachedActivities.findCurrentActivity(storedSelectedActivityId)

        _currentlySelectedActivity.postValue(selectedActivity)
    }

    private suspend fun postEmptyStateTexts() {
        // A failed profile lookup posts its exception but still falls through with an empty name,
        // so both texts are posted either way. A profile with a null name also gives an empty
        // name.
        val profile = when (val response = profileRepository.getSelectedProfile()) {
            is com.garrebex.core.util.Resource.Success -> {
                response.data?.name ?: ""
            }
            is Error -> {
                exception.postValue(response.exception)
                ""
            }
        }

        val title: String = cachedActivities.getEmptyStateTitle(getApplication(), profile)
        val message: String = cachedActivities.getEmptyStateMessage(getApplication())
        _emptyStateTitle.postValue(title)
        _emptyStateMessage.postValue(message)
    }

    fun beginActivityActionFlow() {
        // Acts as a toggle: a call while a seekbar action is waiting cancels it instead of
        // starting a new flow. With no selection, or a state other than Pending, Started or
        // Paused, nothing is posted.
        if (isWaitingToEndOrStartActivity) {
            _currentActivityEvents.postValue(Event(CurrentActivityEvent.CancelAction))
            isWaitingToEndOrStartActivity = false
        } else {
            when (currentlySelectedActivity.value?.state) {
                TiimoEventState.Pending -> {
                    _currentActivityEvents.postValue(Event(CurrentActivityEvent.BeginStartActivity))
                }
                TiimoEventState.Started -> {
                    _currentActivityEvents.postValue(Event(CurrentActivityEvent.BeginPauseActivity))
                }
                TiimoEventState.Paused -> {
                    _currentActivityEvents.postValue(Event(CurrentActivityEvent.BeginResume))
                }
            }
        }
    }

    fun cancelActivityAction() {
        _currentActivityEvents.postValue(Event(CurrentActivityEvent.CancelAction))
        isWaitingToEndOrStartActivity = false
    }

    /**
     * An empty cache ends the polling loop's all-Done wait on its next check. Setting isLoading to
     * true makes checkIfDoneForToday post false until a later load posts false.
     */
    fun clearData() {
        this.cachedActivities = listOf()
        _currentlySelectedActivity.postValue(null)
        _isLoading.postValue(true)
    }

    /**
     * ActionCompleted and the DataLayerWrapper message go out whether the repository call
     * succeeded or failed; an error only adds an exception post. The reload through
     * invalidateCache comes last.
     */
    suspend fun endActivity(
        activity: TiimoActivity,
        endTime: OffsetDateTime = OffsetDateTime.now()
    ) {
        when (val response =
            activityRepository.doActivityAction(activity, ActivityAction.Ended, endTime)) {
            is Error -> {
                exception.postValue(response.exception)
            }
            is com.garrebex.core.util.Resource.Success -> {

            }
        }
        _currentActivityEvents.postValue(Event(CurrentActivityEvent.ActionCompleted))
        DataLayerWrapper.sendActivityAction(getApplication(), activity, ActivityAction.Ended)
        invalidateCache()
    }

    /**
     * Empties the cache at once, before the reload starts, so the polling loop's all-Done wait
     * stops. The reload then forces a refresh in its own coroutine, so callers return before it
     * finishes.
     */
    fun invalidateCache() {
        cachedActivities = listOf()
        viewModelScope.launch {
            when (val response =
                activityRepository.getCurrentAndPendingActivities(
                    getApplication(),
                    true
                )) {
                is Error -> {
                    cachedActivities = response.data ?: listOf()
                    _currentActivities.postValue(cachedActivities)
                    exception.postValue(response.exception)
                    _isLoading.postValue(false)
                }
                is com.garrebex.core.util.Resource.Success -> {
                    // Selection is looked up only on Success; on Error the previously selected
                    // activity stays posted.
                    cachedActivities = response.data.sortedBy { it.startTime }
                    _currentActivities.postValue(cachedActivities)
                    findAndPostSelectedActivityInCache()
                    _isLoading.postValue(false)
                }
            }
            // Runs after either branch, so on Error it evaluates the data the response carried,
            // or an empty list when it carried none.
            checkIfDoneForToday()
        }
    }

    /**
     * Unlike end, start and resume, it launches its own coroutine, so it can be called from
     * non-suspending code. ActionCompleted and the data-layer message are sent whatever the
     * repository result.
     */
    fun pauseActivity(activity: TiimoActivity) {
        viewModelScope.launch {
            when (val response =
                activityRepository.doActivityAction(activity, ActivityAction.Paused)) {
                is Error -> {
                    exception.postValue(response.exception)
                }
                is com.garrebex.core.util.Resource.Success -> {
                    invalidateCache()
                }
            }
            _currentActivityEvents.postValue(Event(CurrentActivityEvent.ActionCompleted))
            DataLayerWrapper.sendActivityAction(getApplication(), activity, ActivityAction.Paused)
            invalidateCache()
        }
    }

    /**
     * Follows the same order as pauseActivity, but runs in the caller's coroutine.
     */
    suspend fun resumeActivity(activity: TiimoActivity) {
        when (val response =
            activityRepository.doActivityAction(activity, ActivityAction.Resumed)) {
            is Error -> {
                exception.postValue(response.exception)
            }
            is com.garrebex.core.util.Resource.Success -> {
                invalidateCache()
            }
        }
        _currentActivityEvents.postValue(Event(CurrentActivityEvent.ActionCompleted))
        DataLayerWrapper.sendActivityAction(getApplication(), activity, ActivityAction.Resumed)
        invalidateCache()
    }

    /**
     * Posts the activity immediately and stores it through preferenceWrapper, which
     * findAndPostSelectedActivityInCache reads on each later load.
     */
    fun setSelectedActivity(activity: TiimoActivity) {
        _currentlySelectedActivity.postValue(activity)
        preferenceWrapper.setSelectedActivity(activity)
    }

    /**
     * Follows the same order as endActivity, with Started and startTime in place of Ended and
     * endTime.
     */
    suspend fun startActivity(
        activity: TiimoActivity,
        startTime: OffsetDateTime = OffsetDateTime.now()
    ) {
        when (val response =
            activityRepository.doActivityAction(activity, ActivityAction.Started, startTime)) {
            is Error -> {
                exception.postValue(response.exception)
            }
            is com.garrebex.core.util.Resource.Success -> {

            }
        }
        _currentActivityEvents.postValue(Event(CurrentActivityEvent.ActionCompleted))
        DataLayerWrapper.sendActivityAction(getApplication(), activity, ActivityAction.Started)
        invalidateCache()
    }

    /**
     * Reads the selection when the coroutine runs and returns without posting if there is none.
     * Repository results are not checked, isWaitingToEndOrStartActivity is left as it is, and no
     * reload is started. For any state other than Pending or Started, only ActionCompleted is
     * posted.
     */
    fun startOrEndCurrentActivity() {
        viewModelScope.launch {
            val activity = currentlySelectedActivity.value ?: return@launch
            when (activity.state) {
                TiimoEventState.Pending -> {
                    activityRepository.doActivityAction(activity, ActivityAction.Started)
                    DataLayerWrapper.sendActivityAction(
                        getApplication(),
                        activity,
                        ActivityAction.Started
                    )
                }
                TiimoEventState.Started -> {
                    activityRepository.doActivityAction(activity, ActivityAction.Ended)
                    DataLayerWrapper.sendActivityAction(
                        getApplication(),
                        activity,
                        ActivityAction.Ended
                    )
                }
            }
            _currentActivityEvents.postValue(Event(CurrentActivityEvent.ActionCompleted))
        }
    }
}
