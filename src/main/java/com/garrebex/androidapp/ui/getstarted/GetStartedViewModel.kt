/*
 * Runs a get-started onboarding flow. It stores the current step in the view state and sends a
 * tracking event for each step it moves to. It creates activities through the repository,
 * schedules an alarm for each one created, and turns notification permission results into a
 * permission state the UI can observe. onPermissionStatusChanged sets two flags that
 * onNotificationsRequested reads later, so status changes must reach this class before the request
 * for those flags to be current.
 */
package com.garrebex.androidapp.ui.getstarted

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ActivityAlarmScheduler
import org.threeten.bp.LocalDateTime
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.repository.UserRepository
import com.garrebex.core.util.Resource
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission.NotificationPermissionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import subscription.BaseViewModel
import timber.log.Timber

/**
 * The base view model starts from a default GetStartedViewData, so the state field holds whatever
 * step that default gives until updateViewState is called.
 */
class GetStartedViewModel(
    private val userRepository: UserRepository,
    private val activityRepository: ActivityRepository,
    private val trackingRepository: TrackingRepository,

    private val alarmScheduler: ActivityAlarmScheduler
) : BaseViewModel<GetStartedViewData>(GetStartedViewData()) {

    /**
     * Callers change this mutable backing state by copying it with two positional Booleans; the
     * public getter exposes it only as read-only State.
     */
    private var _notificationPermissionState: MutableState<NotificationPermissionState> =
        mutableStateOf(NotificationPermissionState())
    private val notificationPermissionState: State<NotificationPermissionState> = _notificationPermissionState

    /**
     * Both flags start true, so onNotificationsRequested treats permission as granted and skips
     * straight to GoalsState until onPermissionStatusChanged reports a denial.
     */
    private var permissionGranted = true
    private var canRequestPermission = true

    /**
     * Each step maps to a fixed page name that differs from the state's own name, for example
     * IntroState is sent as "morning-check-in". The event is launched on Dispatchers.Default and
     * not awaited, so it can arrive after the state has already changed.
     */
    private fun trackNavigation(state: GetStartedState) {
        viewModelScope.launch(Dispatchers.Default) {
            when (state) {
                GetStartedViewState.SplashState -> {
                    trackingRepository.trackEvent(
                        TrackingEvent.FeatureInteractedEvent.GetStartedScreenNavigated(
                            page = "get-started"
                        )
                    )
                }
                GetStartedViewState.IntroState -> {
                    trackingRepository.trackEvent(
                        TrackingEvent.FeatureInteractedEvent.GetStartedScreenNavigated(
                            page = "morning-check-in"
                        )
                    )
                }
                GetStartedViewState.ProfileState -> {
                    trackingRepository.trackEvent(
                        TrackingEvent.FeatureInteractedEvent.GetStartedScreenNavigated(
                            page = "evening-check-in"
                        )
                    )
                }
                GetStartedViewState.PermissionState -> {
                    trackingRepository.trackEvent(
                        TrackingEvent.FeatureInteractedEvent.GetStartedScreenNavigated(
                            page = "enable-reminders"
                        )
                    )
                }
                GetStartedViewState.GoalsState -> {
                    trackingRepository.trackEvent(
                        TrackingEvent.FeatureInteractedEvent.GetStartedScreenNavigated(
                            page = "so-far-so-good"
                        )
                    )
                }
                GetStartedViewState.NotificationState -> {
                    trackingRepository.trackEvent(
                        TrackingEvent.FeatureInteractedEvent.GetStartedScreenNavigated(
                            page = "plan-a-task"
                        )
                    )
                }
            }
        }
    }

    /**
     * A grant moves on to GoalsState and clears both flags of the permission state. A denial keeps
     * the current step and sets the flags to (true, false).
     */
    fun onPermissionResult(granted: Boolean) {
        if (granted) {
            updateViewState(GetStartedViewState.GoalsState)
            _notificationPermissionState.value =
                _notificationPermissionState.value.copy(false, false)
        } else {
            _notificationPermissionState.value =
                _notificationPermissionState.value.copy(true, false)
        }
    }

    fun markShowedGetStarted() {
        viewModelScope.launch {
            userRepository.setShowedGetStarted()
        }
    }

    /**
     * Tracking is started before the state changes. copy replaces only the step, so other fields
     * of the view data carry over.
     */
    fun updateViewState(viewState: GetStartedState) {
        trackNavigation(viewState)

        with(uiStateFlow) {
            value = value.copy(state = viewState)
        }
    }

    /**
     * Makes a daily recurring scheduled activity that lasts 30 minutes (1800 seconds).
     */
    fun createScheduledActivity(
        title: String,
        description: String,
        hour: Int,
        minute: Int,
    ) {
        viewModelScope.launch {
            val loading = MutableLiveData<Boolean>()
            // The title is lowercased and then its first character is title-cased, so "MORNING
            // walk" becomes "Morning walk".
            val formattedTitle = title.lowercase()
                .replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                }
            try {
                loading.value = true
                // startTime keeps today's date and the current seconds and nanoseconds and
                // replaces only the hour and minute. At 14:05:12, hour 7 and minute 30 give today
                // at 07:30:12. Colour and icon come from the step read at this point: IntroState
                // gives "#FF7944" and "sun", and every other step gives "#A589FD" and
                // "crescent-moon".
                val activityForCreationDto = ActivityForCreationDto(
                    title = formattedTitle,
                    description = description,
                    startTime = LocalDateTime.now()
                        .withHour(hour)
                        .withMinute(minute),
                    endTime = null,
                    duration = TimeUnit.MINUTES.toSeconds(30),
                    type = ActivityType.Scheduled,
                    backgroundColor = if (uiStateFlow.value.state == GetStartedViewState.IntroState) "#FF7944" else "#A589FD",
                    iconId = if (uiStateFlow.value.state == GetStartedViewState.IntroState) "sun" else "crescent-moon",
                    recurrenceType = RecurrenceType.Daily,
                    allowEarlyStart = true,
                    allowEarlyEnd = true,
                )
                val createActivityResult =
                    activityRepository.createActivity(activityForCreationDto)
                // An alarm is scheduled only for a Success result. A null data value makes !!
                // throw, and the catch below logs it. Any result that does not throw, Success or
                // not, still sends the ActivityCreated event.
                if (createActivityResult is Resource.Success) {
                    alarmScheduler.rescheduleAlarm(createActivityResult.data!!)
                }

                trackingRepository.trackEvent(
                    TrackingEvent.AppsFlyerEvent.ActivityCreated()
                )
            } catch (

                exception: Exception,
            ) {
                // Failures are only logged under "GetStartedFlow"; the screen has already moved
                // on to the next step.
                Timber.tag("GetStartedFlow").e(exception)
            }

            loading.value = false
        }
    }

    /**
     * Makes a one-off Play activity that starts now. It uses the title exactly as given, has no
     * description, colour or icon, and lasts 30 minutes.
     */
    fun createActivity(title: String) {
        viewModelScope.launch {
            val loading = MutableLiveData<Boolean>()

            try {
                loading.value = true
                val activityForCreationDto = ActivityForCreationDto(
                    title = title,
                    description = null,
                    startTime = LocalDateTime.now(),
                    endTime = null,
                    duration = TimeUnit.MINUTES.toSeconds(30),
                    type = ActivityType.Play,
                    backgroundColor = null,
                    iconId = null,
                    recurrenceType = RecurrenceType.NO_REPEAT,
                    allowEarlyStart = true,
                    allowEarlyEnd = true,
                )
                val createActivityResult =
                    activityRepository.createActivity(activityForCreationDto)
                // Same rule as for scheduled activities: only a Success result is scheduled, and a
                // null data value is thrown and then logged.
                if (createActivityResult is Resource.Success) {
                    alarmScheduler.rescheduleAlarm(createActivityResult.data!!)
                }

                trackingRepository.trackEvent(
                    TrackingEvent.AppsFlyerEvent.ActivityCreated()
                )
            } catch (

                exception: Exception,
            ) {
                Timber.tag("GetStartedFlow").e(exception)
            }

            loading.value = false
        }
    }

    /**
     * Gives the UI a read-only view of the permission state, which changes only through
     * onPermissionResult and onNotificationsRequested.
     */
    fun notificationPermissionState(): State<NotificationPermissionState> {
        return notificationPermissionState
    }

    /**
     * If permission is granted, the flow advances exactly as onPermissionResult(true) does. The
     * function body is a single if expression whose branches are assignments, so it returns Unit.
     */
    fun onNotificationsRequested() = if (permissionGranted) {
        updateViewState(GetStartedViewState.GoalsState)
        _notificationPermissionState.value =
            _notificationPermissionState.value.copy(false, false)
    } else {
        // On API 33 and above, whether another request is possible picks the flags. When
        // canRequestPermission is true the state becomes (false, true). When it is false the state
        // becomes (true, false), the same as a denied result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            _notificationPermissionState.value =
                _notificationPermissionState.value.copy(!canRequestPermission, canRequestPermission)
        } else {
            // Below API 33, a missing permission always gives (true, false).
            _notificationPermissionState.value =
                _notificationPermissionState.value.copy(true, false)
        }
    }

    /**
     * Denied clears permissionGranted, and a rationale flag clears canRequestPermission. No branch
     * here sets canRequestPermission back to true, and Granted leaves it unchanged.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    fun onPermissionStatusChanged(permissionStatus: PermissionStatus) {
        if (permissionStatus is PermissionStatus.Denied) {
            permissionGranted = false
            if (permissionStatus.shouldShowRationale) {
                canRequestPermission = false
            }
        } else if (permissionStatus == PermissionStatus.Granted) {
            permissionGranted = true
        }
    }
}
