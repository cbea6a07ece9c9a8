/*
 * Keeps one state flow for the current-activity home screen widget and drives it from repository
 * data. observeWidgets merges the current-or-pending activity stream with the selected activity,
 * and each emission goes to handleActivityState. That method cancels running countdown jobs and,
 * by activity state, starts a once-a-second countdown, writes a paused snapshot or falls back to
 * the start-anytime list. The widget helper observes the same flow, and a broadcast asks the
 * widget to redraw after each emission. Widget list edits, pause/resume and checklist toggles
 * enter through the public methods.
 */
package widget

import com.garrebex.core.R
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.database.TiimoEventState
import com.garrebex.core.data.webapi.dto.ActivityAction
import com.garrebex.core.domain.ThemeProvider
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.storage.datastore.activity.ActivityDataSource
import com.garrebex.core.util.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import timber.log.Timber
import kotlinx.coroutines.flow.transform
import com.garrebex.core.storage.datastore.activity.ActivityData
import com.garrebex.core.util.findCurrentActivity
import widgetutil.WidgetIconLoader
import widgetutil.WidgetStringBuilder
import widgetutil.WidgetUpdateBroadcaster
import widgetutil.currentActivityWidgetType

/**
 * Each public method that does work starts its own coroutine on the given dispatcher in a fresh
 * scope, so callers return at once, and the only coroutines this class cancels are the countdown
 * jobs.
 */
class WidgetPresenter  constructor(
    private val activityRepository: ActivityRepository,
    private val themeProvider: ThemeProvider,
    private val trackingRepository: TrackingRepository,
    private val widgetIconLoader: WidgetIconLoader,
    private val widgetCountDownTimer: WidgetStore,
    private val currentActivityWidgetUpdater: WidgetHelper,
    private val widgetUpdateBroadcaster: WidgetUpdateBroadcaster,
    private val widgetStringBuilder: WidgetStringBuilder,
    private val activityDataSource: ActivityDataSource,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Starts with no visible activity and no widgets; every writer below uses update, so the
     * widget list and the activity fields are replaced together.
     */
    private val widgetState: MutableStateFlow<WidgetState> = MutableStateFlow(
        WidgetState.NoVisibleActivities(emptyList(), emptyList())
    )
    /**
     * Refilled by fetchStartAnytimeActivities; the getter hands out this same list, so a reader
     * sees later refills.
     */
    private val startAnytimeActivities = mutableListOf<AnytimeActivityItem>()
    /**
     * Countdown jobs started by handleActivityState; each new activity state cancels and clears
     * them first, so an older countdown stops writing once a new state arrives.
     */
    private val widgetJobs = mutableListOf<Job>()

    fun observeWidgets() {
        CoroutineScope(dispatcher).launch {
            // Either source can emit, and whichever emits last decides what the widget shows; a
            // null from findCurrentActivity leads to the start-anytime list.
            merge(
                activityRepository.getCurrentAndPendingActivityAsFlow().map { it.findCurrentActivity(activityDataSource.selectedActivity.value.id) },
                // Once the selection emits, keep following the selected activity and render it
                activityDataSource.selectedActivity.transform<ActivityData, TiimoActivity?> {
                    activityDataSource.selectedActivity.collect { data ->
                        when (val result = activityRepository.getActivity(data.id)) {
                            is Resource.Success -> emit(result.data)
                            is com.garrebex.core.util.Error -> Timber.e(result.exception)
                            else -> {}
                        }
                    }
                }
            ).collect { activity ->
                handleActivityState(activity)
                // handleActivityState only launches its work, so this redraw request may go out
                // before the new state is written.
                widgetUpdateBroadcaster.broadcastUpdate(listOf(currentActivityWidgetType()))
            }
        }
        CoroutineScope(dispatcher).launch {
            // Runs in a separate coroutine so the merge above does not wait for it.
            currentActivityWidgetUpdater.observeState(widgetState)
        }
    }

    fun trackWidgetCreated(widgetType: String, widgetSize: String) {
        CoroutineScope(dispatcher).launch {
            trackingRepository.trackEvent(
                TrackingEvent.FeatureInteractedEvent.WidgetCreated(
                    widgetType,
                    widgetSize
                )
            )
        }
    }

    fun getWidgetStateFlow() = widgetState

    fun getStartAnytimeActivities(): List<AnytimeActivityItem> = startAnytimeActivities

    /**
     * Only a visible activity has checklist items; a null list and the no-activity state both give
     * an empty list.
     */
    fun getChecklistItems(): List<ChecklistItem> = widgetState.value.let {
        if (it is WidgetState.VisibleActivity) it.activity.checklistItems.orEmpty() else emptyList()
    }

    fun replaceWidgetList(newWidgetList: List<WidgetData>) {
        setWidgetList(newWidgetList)
    }

    fun updateWidgetData(newWidgetData: WidgetData) {
        val list = widgetState.value.widgetList.toMutableList()
        // Replaces by id and appends at the end, so updating b in [a, b, c] gives [a, c, b]; an id
        // not yet present just adds the widget.
        list.removeIf { oldWidgetData -> oldWidgetData.id == newWidgetData.id }
        list.add(newWidgetData)
        setWidgetList(list)
    }

    fun pauseOrResumeActivity() {
        CoroutineScope(dispatcher).launch {
            fetchCurrentActivity()?.let {
                // Started pauses, while Paused and Pending both resume; any other state, or no
                // current activity, does nothing.
                when (it.state) {
                    TiimoEventState.Started -> activityRepository.doActivityAction(it, ActivityAction.Paused)
                    TiimoEventState.Paused, TiimoEventState.Pending -> activityRepository.doActivityAction(it, ActivityAction.Resumed)
                    else -> {}
                }
            }
        }
    }

    fun refreshCurrentActivity() {
        CoroutineScope(dispatcher).launch {
            // Success goes through the same handler as the observed stream; errors are only logged
            // and leave the state as it was.
            when (val result = activityRepository.getCurrentActivity()) {
                is Resource.Success -> handleActivityState(result.data)
                is com.garrebex.core.util.Error -> Timber.e(result.exception)
                else -> {}
            }
        }
    }

    /**
     * Work runs in a new independent coroutine, so when a countdown job reaches zero and calls
     * this, cancelJobs can cancel that calling job without stopping the re-dispatch. A state not
     * matched below only cancels the jobs.
     */
    private suspend fun handleActivityState(activity: TiimoActivity?) {
        CoroutineScope(dispatcher).launch {
            cancelJobs()
            val state = activity?.state
            when {
                activity == null || state == null -> refreshWidgetData()
                state == TiimoEventState.Pending -> launchStartTimeJob(activity)
                state == TiimoEventState.Started -> launchTimeLeftJob(activity)
                state == TiimoEventState.Paused -> updateWidgetForActivity(activity)
                state == TiimoEventState.Done || state == TiimoEventState.Completed -> refreshWidgetState()
            }
        }
    }

    /**
     * Used for Done and Completed; it does the same as refreshWidgetData.
     */
    private suspend fun refreshWidgetState() {
        widgetCountDownTimer.cancelTimer()
        val anytime = fetchStartAnytimeActivities()
        widgetState.update { WidgetState.NoVisibleActivities(it.widgetList, anytime) }
    }

    /**
     * Used when there is no activity or no state: stops the countdown timer and shows the
     * start-anytime list, keeping the widget list.
     */
    private suspend fun refreshWidgetData() {
        widgetCountDownTimer.cancelTimer()
        val anytime = fetchStartAnytimeActivities()
        widgetState.update { WidgetState.NoVisibleActivities(it.widgetList, anytime) }
    }

    /**
     * The shared list is cleared and refilled, and a copy of it is returned, so a new state never
     * holds the list that the next refill changes (and a changed list makes the state emit).
     */
    private suspend fun fetchStartAnytimeActivities(): List<AnytimeActivityItem> {
        startAnytimeActivities.clear()
        startAnytimeActivities.addAll(
            activityRepository.getRemainingStartAnytimeActivitiesForToday().map {
                // Each item keeps its title and color, and its duration in seconds becomes display
                // text through the string builder.
                AnytimeActivityItem(
                    it.title,
                    it.color,
                    widgetStringBuilder.buildDurationText(it.durationInSeconds)
                )
            }
        )
        return startAnytimeActivities.toList()
    }

    private fun updateWidgetForActivity(activity: TiimoActivity) {
        // Remaining time is read from the countdown before it is cancelled; 3,725,000 ms shows as
        // 1 hour, 2 minutes, 5 seconds.
        val timeline =
            Duration.ofMillis(widgetCountDownTimer.getRemaining())
        widgetCountDownTimer.cancelTimer()
        widgetState.update { WidgetState.VisibleActivity(
            it.widgetList,
            activity,
            widgetStringBuilder.buildPausedText(
                timeline.toHours(),
                timeline.toMinutesPart(),
                timeline.toSecondsPart()
            ),
            widgetIconLoader.loadIcon(activity, primaryColorValue)
        ) }
    }

    /**
     * Counts down to the start time, writing a starts-in text every refreshDelayMillis; the icon
     * is tinted transparent rather than with the primary color.
     */
    private suspend fun launchStartTimeJob(activity: TiimoActivity) {
        val job = CoroutineScope(dispatcher).launch {
            widgetCountDownTimer.start(
                activity.timeUntilStart.toMillis(),
                refreshDelayMillis
            ).collect { timeLeft ->
                val timeline = Duration.ofMillis(timeLeft)
                widgetState.update { state -> WidgetState.VisibleActivity(
                    state.widgetList,
                    activity,
                    widgetStringBuilder.buildStartsInText(
                        timeline.toHours(),
                        timeline.toMinutesPart(),
                        timeline.toSecondsPart()
                    ),
                    widgetIconLoader.loadIcon(
                        activity,
                        widgetIconLoader.getColor(R.color.mtransparent)
                    )
                ) }
            }
        }
        // Registered so the next state change cancels this countdown.
        widgetJobs.add(job)
    }

    /**
     * Counts down the time left of a started activity, with the icon in the primary color.
     */
    private suspend fun launchTimeLeftJob(activity: TiimoActivity) {
        val job = CoroutineScope(dispatcher).launch {
            widgetCountDownTimer
                .start(activity.timeLeft.toMillis(), refreshDelayMillis)
                .collect { timeLeft ->
                    val timeline = Duration.ofMillis(timeLeft)
                    widgetState.update { state -> WidgetState.VisibleActivity(
                        state.widgetList,
                        activity,
                        widgetStringBuilder.buildTimeLeftText(
                            timeline.toHours(),
                            timeline.toMinutesPart(),
                            timeline.toSecondsPart()
                        ),
                        widgetIconLoader.loadIcon(activity, primaryColorValue)
                    ) }

                    // At zero the current activity is fetched again and re-dispatched, which
                    // cancels this job and moves the widget to whatever state follows.
                    if (timeLeft <= 0) updateActivityFromCurrent()
                }
        }
        widgetJobs.add(job)
    }

    /**
     * Tick interval in milliseconds, passed to both countdowns.
     */
    private val refreshDelayMillis = 1000L

    /**
     * Read on each access, so a theme change shows at the next state write.
     */
    private val primaryColorValue get() = themeProvider.primaryColor.color

    /**
     * Items come from the repository's current activity, not from widgetState; no current activity
     * or no matching id does nothing, otherwise the stored isChecked decides between check and
     * uncheck.
     */
    fun toggleChecklistItem(id: String?) {
        CoroutineScope(dispatcher).launch {
            val items = fetchChecklistItems()
            items.find {
                it.id == id
            }?.let {
                if (it.isChecked) {
                    activityRepository.uncheckItem(it)
                } else {
                    activityRepository.checkItem(it)
                }
            }
        }
    }

    private fun setWidgetList(list: List<WidgetData>) {
        // Only the widget list changes. Every other field of the current state variant is carried
        // over, in one atomic step, so a countdown tick written meanwhile doesn't drop the list.
        widgetState.update { state -> when (state) {
            is WidgetState.VisibleActivity ->
                WidgetState.VisibleActivity(
                    list,
                    state.activity,
                    state.timeLeftString,
                    state.icon
                )
            is WidgetState.NoVisibleActivities ->
                WidgetState.NoVisibleActivities(list, state.startAnytimeActivitiesForToday)
        } }
    }

    private fun cancelJobs() {
        widgetJobs.forEach {
            it.cancel()
        }
        // Cleared after cancelling so cancelled jobs do not pile up.
        widgetJobs.clear()
    }

    private suspend fun fetchChecklistItems(): List<ChecklistItem> =
        fetchCurrentActivity()?.checklistItems.orEmpty()

    /**
     * Re-fetches and feeds the result back into handleActivityState; a null result shows the
     * start-anytime list.
     */
    private suspend fun updateActivityFromCurrent() = handleActivityState(fetchCurrentActivity())

    /**
     * Returns the data of the result, which callers treat as possibly null.
     */
    private suspend fun fetchCurrentActivity() = activityRepository.getCurrentActivity(false).data
}
