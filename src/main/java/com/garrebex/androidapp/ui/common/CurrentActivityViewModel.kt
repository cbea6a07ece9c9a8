/*
 * Backs a screen that shows the activities in progress and the one the user has selected, and
 * turns their gestures into start, pause, resume and end actions. On construction it starts a
 * polling coroutine that reloads current and pending activities and reselects the current one
 * every second. The UI observes the exposed LiveData. Taps and slider releases produce
 * CurrentActivityEvent values on actionEvents, and the UI answers them by calling the suspend
 * action methods. Each action method calls the repository, emits ActionCompleted, passes the
 * action to DataLayerWrapper and reloads. Polling and reloads share currentActivities, the
 * selection and actionPending, so emptying the list in one place changes what the polling loop
 * does next.
 */
package com.garrebex.androidapp.ui.common

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import org.threeten.bp.LocalDateTime
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.TiimoAndroidViewModel
import com.garrebex.core.R as CoreR
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.webapi.dto.ActivityAction
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.ProfileRepository
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.storage.datastore.activity.ActivityDataSource
import com.garrebex.core.util.DataLayerWrapper
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.extensions.DoneState
import com.garrebex.core.util.extensions.getEmptyStateMessage
import com.garrebex.core.util.extensions.getEmptyStateTitle
import com.garrebex.core.util.extensions.getStateForDay
import com.garrebex.core.util.findCurrentActivity
import com.garrebex.core.util.isWear
import com.garrebex.core.util.livedata.CurrentActivityEvent
import com.garrebex.core.util.livedata.Event
import com.garrebex.core.views.SeekbarChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.temporal.ChronoUnit

class CurrentActivityViewModel(
    application: Application,
    private val activityRepository: ActivityRepository,
    private val profileRepository: ProfileRepository,
    private val preferenceWrapper: PreferenceWrapper,
    private val trackingRepository: TrackingRepository,
    private val activityDataSource: ActivityDataSource,
) : TiimoAndroidViewModel(application) {

    /**
     * True after a finished slider gesture, or on Wear before a toggle. The next toggleActivity
     * then emits CancelAction instead of another action. cancelAction, endActivity and that cancel
     * path set it back to false.
     */
    private var actionPending = false
    var isReady = true
        private set
    /**
     * Holds the polling coroutine so that startActivityPolling never runs a second loop while this
     * one is active.
     */
    private var loadJob: Job? = null
    /**
     * Written by polling and loadActivities, and read by updateCurrentActivity and updateUiState.
     * Emptying it, as clearSelection and loadActivities do, makes the polling loop's inner refresh
     * stop at its next check.
     */
    private var currentActivities = emptyList<TiimoActivity>()

    /**
     * Each emission is a new Event around a CurrentActivityEvent. Observers turn it into a UI step
     * and then call one of the action methods below.
     */
    private val actionEventsData = MutableLiveData<Event<CurrentActivityEvent>>()
    val actionEvents = actionEventsData as LiveData<Event<CurrentActivityEvent>>
    private val selectedActivityData = MutableLiveData<TiimoActivity?>(null)
    val selectedActivity = selectedActivityData as LiveData<TiimoActivity?>
    private val activitiesData = MutableLiveData<List<TiimoActivity>>(listOf())
    val activities = activitiesData as LiveData<List<TiimoActivity>>
    private val emptyStateData = MutableLiveData(false)
    val emptyState = emptyStateData as LiveData<Boolean>
    private val enabledData = MutableLiveData(true)
    val enabled = enabledData as LiveData<Boolean>
    private val profileNameData = MutableLiveData("")

    /**
     * A null profile name is formatted as an empty string, so the message is always built.
     */
    val wellDoneMessage = profileNameData.map { name ->
        getFormattedString(R.string.Well_done__0025_0040, name ?: "")
    }
    /**
     * Gives the pause icon only when the selection is Started. A null selection and every other
     * state give the play icon.
     */
    val activityIcon = selectedActivity.map { activity -> PlayPauseIconMapper.getPlayPauseIcon(activity) }


    /**
     * Only the finished flag matters here, so progress and fromUser are ignored. Releasing the
     * slider requests ending the selected activity, even when no activity is selected, in which
     * case the id is null.
     */
    val seekbarListener: SeekbarChangeListener = object : SeekbarChangeListener {
        override fun onSeekBarChange(progress: Float, fromUser: Boolean, finished: Boolean) {
            if (finished) {
                // Set before the event, whose observer may end the activity before this returns.
                actionPending = true
                actionEventsData.value = Event(CurrentActivityEvent.BeginEndActivity(selectedActivity.value?.serverId))
            }
        }
    }

    /**
     * Counts only Play-type activities that are not done. For example, two unfinished Play
     * activities plus one done Play activity give 2, which becomes the plural "activities left"
     * text. A count of 0 gives the done-for-today message.
     */
    val activitiesSummary = activities.map { activities ->
        val remainingNumber = activities.count { it.tiimoEventSchedulingType == ActivityType.Play && !it.isDone() }
        if (remainingNumber == 0) getFormattedString(R.string.you_are_done_for_today_good_job)
        else application.resources.getQuantityString(
            R.plurals.There_are_now_x_activities_left_for_today,
            remainingNumber,
            remainingNumber
        )
    }

    val hasActivities: LiveData<Boolean> = activities.map { NonEmptyListPredicate.isNotEmpty(it) }

    /**
     * Polling starts as soon as the view model exists, so the lists fill without any call from the
     * UI.
     */
    init {
        startActivityPolling()
    }

    /**
     * A pending action turns this tap into a cancel. Otherwise the selection's state picks the
     * event: Paused gives BeginResume and Pending gives BeginStartActivity. Started records a
     * tracking event and then falls through to BeginPauseActivity. Any other state, or no
     * selection, emits nothing.
     */
    fun toggleActivity() {
        viewModelScope.launch {
            if (actionPending) {
                actionEventsData.value = Event(CurrentActivityEvent.CancelAction)
                actionPending = false
                return@launch
            }
            if (isWear(getApplication())) {
                actionPending = true
            }
            when (selectedActivity.value?.state) {
                TiimoEventState.Paused -> {
                    actionEventsData.value = Event(CurrentActivityEvent.BeginResume(selectedActivity.value?.serverId))
                    return@launch
                }
                TiimoEventState.Started -> {
                    // Tracking runs on the Default dispatcher. A selection without a serverId
                    // throws here instead of sending a pause event.
                    withContext(Dispatchers.Default) {
                        trackingRepository.trackEvent(
                            TrackingEvent.FeatureInteractedEvent.ActivityStartPause(
                                selectedActivity.value?.serverId
                                    ?: throw IllegalStateException("Attempting to pause a an invalid activity")
                            )
                        )
                    }
                }
                TiimoEventState.Pending -> {
                    actionEventsData.value = Event(CurrentActivityEvent.BeginStartActivity(selectedActivity.value?.serverId))
                    return@launch
                }
                else -> {
                    return@launch
                }
            }
            // Reached only from the Started branch, because every other branch returns early.
            actionEventsData.value = Event(CurrentActivityEvent.BeginPauseActivity(selectedActivity.value?.serverId))
        }
    }

    fun cancelAction() {
        actionEventsData.value = Event(CurrentActivityEvent.CancelAction)
        actionPending = false
    }

    /**
     * Meant to follow a BeginEndActivity event. A failed request is stored in stateHolder, but the
     * completion event, clearing actionPending, the DataLayerWrapper call and the reload run
     * either way.
     */
    suspend fun endActivity(activity: TiimoActivity, endTime: LocalDateTime) {
        val response = activityRepository.doActivityAction(activity, ActivityAction.Ended, endTime)
        if (response is Error) {
            stateHolder.value = response.exception
        }
        actionEventsData.value = Event(CurrentActivityEvent.ActionCompleted)
        actionPending = false
        DataLayerWrapper.sendActivityAction(getApplication(), activity, ActivityAction.Ended)
        loadActivities()
    }

    /**
     * Unlike the other action methods this one launches its own coroutine, so callers need no
     * coroutine scope. On success it reloads, and it reloads again after the DataLayerWrapper
     * call.
     */
    fun startTrackingPause(activity: TiimoActivity) {
        viewModelScope.launch {
            val response = activityRepository.doActivityAction(activity, ActivityAction.Paused)
            when (response) {
                is Error -> stateHolder.value = response.exception
                is Resource.Success -> loadActivities()
            }
            actionEventsData.value = Event(CurrentActivityEvent.ActionCompleted)
            DataLayerWrapper.sendActivityAction(getApplication(), activity, ActivityAction.Paused)
            loadActivities()
        }
    }

    suspend fun checkItem(checklistItem: ChecklistItem) {
        // Marks the matching item checked in place on the selected activity's list before the
        // request. Its previous value is restored if the request fails.
        val wasChecked = selectedActivity.value?.checklistItems?.find { it.id == checklistItem.id }?.isChecked ?: false
        // onEach changes the item objects that the selected activity holds. toMutableList copies
        // only the list, so restoring an item through tempList also restores the selected
        // activity.
        val tempList = selectedActivity.value?.checklistItems?.onEach { item ->
            if (item.id == checklistItem.id) item.isChecked = true
        }?.toMutableList()
        when (val response = activityRepository.checkItem(checklistItem)) {
            is Error -> {
                tempList?.find { it.id == checklistItem.id }?.isChecked = wasChecked
                stateHolder.value = response.exception
            }
            is Resource.Success -> {
                // This includes the item just set. An empty list counts as completed, because all
                // is true on an empty collection. A null list, meaning no selection, never fires
                // ChecklistCompleted.
                val isCompleted = tempList?.map { it.isChecked }?.all { it == true }
                if (isCompleted == true) {
                    actionEventsData.value = Event(CurrentActivityEvent.ChecklistCompleted)
                }
            }
        }
    }

    /**
     * Makes no change to the local checklist. Only a failure is surfaced, through stateHolder.
     */
    suspend fun uncheckItem(checklistItem: ChecklistItem) {
        when (val response = activityRepository.uncheckItem(checklistItem)) {
            is Error -> {
                stateHolder.value = response.exception
            }
            else -> Unit
        }
    }

    /**
     * Emptying the list also ends the polling loop's inner refresh, so polling fetches again.
     * enabled goes back to true, which keeps the empty state hidden until the next response.
     */
    fun clearSelection() {
        currentActivities = emptyList()
        selectedActivityData.value = null
        enabledData.value = true
    }

    /**
     * Meant to follow a BeginResume event. Like startTrackingPause, it reloads on success and
     * again after the completion steps.
     */
    suspend fun resumeActivity(activity: TiimoActivity) {
        val response = activityRepository.doActivityAction(activity, ActivityAction.Resumed)
        when (response) {
            is Error -> {
                stateHolder.value = response.exception
            }
            is Resource.Success -> {
                loadActivities()
            }
        }
        actionEventsData.value = Event(CurrentActivityEvent.ActionCompleted)
        DataLayerWrapper.sendActivityAction(getApplication(), activity, ActivityAction.Resumed)
        loadActivities()
    }


    /**
     * The LiveData updates at once. The instanceId is stored in activityDataSource asynchronously,
     * and each refresh then picks the selection again from the id held there.
     */
    fun selectActivity(activity: TiimoActivity) {
        selectedActivityData.value = activity
        viewModelScope.launch { activityDataSource.updateSelectedActivity(activity.instanceId) }
    }

    /**
     * Meant to follow BeginStartActivity. After the action it tells preferenceWrapper not to show
     * the start notification for this activity instance.
     */
    suspend fun startActivity(activity: TiimoActivity, startTime: LocalDateTime) {
        val response = activityRepository.doActivityAction(activity, ActivityAction.Started, startTime)
        if (response is Error) {
            stateHolder.value = response.exception
        }
        actionEventsData.value = Event(CurrentActivityEvent.ActionCompleted)
        DataLayerWrapper.sendActivityAction(getApplication(), activity, ActivityAction.Started)
        preferenceWrapper.setShouldNotShowStartNotificationForActivity(activity.instanceId)
        loadActivities()
    }

    /**
     * Each pass fetches activities. The first pass also asks for future ones. On an error it shows
     * any fallback data and retries after a second. On success it drops done activities and
     * refreshes the UI every second until currentActivities is empty. An empty result therefore
     * still waits one second before the next fetch.
     */
    private fun startActivityPolling() {
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            enabledData.value = true
            // The first pass fetches future activities, so this value is replaced straight away by
            // the current time.
            var anchoredTime = LocalDateTime.now().plusHours(1)
            var nextFetchShouldFetchFuture = true
            while (true) {
                if (nextFetchShouldFetchFuture) anchoredTime = LocalDateTime.now()
                when (val response = activityRepository.getCurrentAndPendingActivities(nextFetchShouldFetchFuture)) {
                    is Error -> {
                        enabledData.value = false
                        activitiesData.value = response.data ?: listOf()
                        stateHolder.value = response.exception
                        delay(1000)
                    }
                    is Resource.Success -> {
                        enabledData.value = false
                        currentActivities = response.data.filter { !it.isDone() }
                        // Refresh every second until no activities remain
                        do {
                            activitiesData.value = currentActivities
                            updateCurrentActivity()
                            updateUiState()
                            delay(1000)
                        } while (currentActivities.isNotEmpty())
                    }
                }
                // Future activities are fetched again once at least an hour has passed
                nextFetchShouldFetchFuture = anchoredTime.until(LocalDateTime.now(), ChronoUnit.HOURS) > 0
            }
        }
        // Loads the profile name once, alongside the first poll.
        loadProfileName()
    }

    /**
     * enabled is true only before the first response and after clearSelection. In both cases the
     * empty state stays hidden. After that, any DoneState other than NotDone for the day shows the
     * empty state.
     */
    private suspend fun updateUiState() {
        if (enabled.value == true) {
            emptyStateData.value = false
            return
        }
        val state = currentActivities.getStateForDay()
        emptyStateData.value = state != DoneState.NotDone
        updateEmptyState()
    }

    /**
     * Uses an empty profile name when the profile request fails. That error is also stored in
     * stateHolder.
     */
    private suspend fun updateEmptyState() {
        val profile = when (val response = profileRepository.getSelectedProfile()) {
            is Error -> {
                stateHolder.value = response.exception
                ""
            }
            is Resource.Success -> response.data.name
        }
        currentActivities.getEmptyStateTitle(getApplication(), profile)
        currentActivities.getEmptyStateMessage(getApplication())
    }

    /**
     * Emptying the list first makes the polling loop leave its inner refresh. This fetch always
     * includes future activities and keeps done ones, sorted by start time. Polling, by contrast,
     * filters out done activities and does not sort.
     */
    private fun loadActivities() {
        currentActivities = emptyList()
        viewModelScope.launch {
            when (val response = activityRepository.getCurrentAndPendingActivities(true)) {
                is Error -> {
                    activitiesData.value = response.data ?: listOf()
                    stateHolder.value = response.exception
                    enabledData.value = false
                }
                is Resource.Success -> {
                    currentActivities = response.data.sortedWith(StartTimeComparator)
                    activitiesData.value = currentActivities
                    updateCurrentActivity()
                    enabledData.value = false
                }
            }
            updateUiState()
            loadProfileName()
        }
    }

    private fun loadProfileName() {
        viewModelScope.launch {
            when (val response = profileRepository.getSelectedProfile()) {
                is Error -> {
                    stateHolder.value = response.exception
                }
                is Resource.Success -> {
                    // Sets the value with postValue, while the other fields here use value.
                    profileNameData.postValue(response.data.name)
                }
            }
        }
    }

    /**
     * Reads the selected id from activityDataSource, so a selection made through selectActivity is
     * looked up again in each new list.
     */
    private fun updateCurrentActivity() {
        val id = activityDataSource.selectedActivity.value.id
        selectedActivityData.value = currentActivities.findCurrentActivity(id)
    }

    /**
     * Star projection lets it accept a list of any element type.
     */
    private object NonEmptyListPredicate {
        fun isNotEmpty(activities: List<*>): Boolean {
            return !activities.isEmpty()
        }
    }

    private object PlayPauseIconMapper {
        fun getPlayPauseIcon(activity: TiimoActivity?): Int {
            return if (activity?.state == TiimoEventState.Started) CoreR.drawable.ic_pause else CoreR.drawable.ic_play_arrow
        }
    }

    /**
     * Orders activities by ascending start time using compareValues. loadActivities uses it before
     * publishing the list.
     */
    private object StartTimeComparator : Comparator<TiimoActivity> {
        override fun compare(left: TiimoActivity, right: TiimoActivity): Int {
            return compareValues(left.startTime, right.startTime)
        }
    }
}
