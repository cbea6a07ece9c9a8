/*
 * Backs a screen where the user picks premade activity templates, read from preferences, and turns
 * them into weekly recurring activities. The adapter holds the selection and reports it back
 * through the listener methods, which update the count text and the hasSelection flag. Tapping a
 * row's add button stores that template as pending and asks the view to open it. A fragment result
 * then writes the chosen start time and duration into the adapter's copy of it. createWeeklyPlan
 * creates every selected activity, records that the plan was made, clears the stored templates and
 * always ends by dismissing the screen.
 */
package com.garrebex.androidapp.ui.premadeactivities

import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.TiimoAndroidViewModel
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.webapi.dto.ActivityDto
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ChecklistForCreationDto
import com.garrebex.core.data.webapi.dto.toChecklistItemForCreationDtoList
import com.garrebex.core.data.webapi.dto.toRepetitionForCreationDto
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.Resource
import com.garrebex.core.util.livedata.Event

import app.core.ActivityAlarmScheduler

import kotlinx.coroutines.launch

class AddPremadeActivitiesViewModel(
    private val activityRepository: ActivityRepository,
    private val preferenceWrapper: PreferenceWrapper,
    private val trackingRepository: TrackingRepository,
    private val alarmScheduler: ActivityAlarmScheduler,
    application: Application
) : TiimoAndroidViewModel(application), PremadeActivitiesAdapter.OnItemsSelectedListener,
    FragmentResultListener {

    private val eventsMutable = MutableLiveData<Event<ViewEvent>>()
    val events: LiveData<Event<ViewEvent>> get() = eventsMutable

    private val hasSelectionMutable = MutableLiveData<Boolean>()
    val hasSelection: LiveData<Boolean> get() = hasSelectionMutable

    /**
     * Stays empty until the adapter first reports a selected count.
     */
    val selectionText = MutableLiveData("")

    /**
     * The template whose add button was last tapped; onFragmentResult applies the chosen time to
     * it and then clears it.
     */
    private var pendingActivity: ActivityDto? = null

    /**
     * Read once when the ViewModel is built; a null result gives an adapter with only its static
     * header.
     */
    private val premadeActivities = preferenceWrapper.getPremadeActivities()
    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingMutable
    /**
     * The ViewModel passes itself as the listener, so adapter callbacks arrive in
     * onSelectedCountChanged and onActivitySelected.
     */
    val adapter = PremadeActivitiesAdapter(this, premadeActivities ?: emptyList())

    sealed class ViewEvent {
        object Dismiss : ViewEvent()
        class OpenActivity(val selectedActivity: ActivityDto) : ViewEvent()
    }

    fun requestClose() {
        eventsMutable.postValue(Event(ViewEvent.Dismiss))
    }

    fun createWeeklyPlan() {
        viewModelScope.launch {
            try {
                loadingMutable.postValue(true)

                // This includes templates edited through onFragmentResult, since updateActivity
                // marks the replaced item as selected.
                val activities = adapter.getSelectedActivities()

                for (activity in activities) {
                    val repetitionForCreationDto = activity.repetition?.toRepetitionForCreationDto()
                    val checklistItemsForCreationDto =
                        activity.checklist?.toChecklistItemForCreationDtoList()

                    // The start keeps today's date and the current seconds and nanoseconds and
                    // takes only the hour and minute from the template; for example, at 10:17:42 a
                    // template starting at 08:30 gives today at 08:30:42.
                    val activityForCreationDto = ActivityForCreationDto(
                        activity.title,
                        activity.description,
                        LocalDateTime.now().withHour(activity.startTime.hour)
                            .withMinute(activity.startTime.minute),
                        activity.endTime,
                        activity.duration.toLong(),
                        activity.activityType!!,
                        activity.backgroundColor,
                        activity.iconId,
                        RecurrenceType.Weekly,
                        true,
                        true,
                        true,
                        repetitionForCreationDto,
                        checklistItemsForCreationDto?.let { ChecklistForCreationDto(it) }
                    )

                    val createActivityDtoResponse =
                        activityRepository.createActivity(activityForCreationDto)

                    // Only successful creations are tracked and get an alarm; any other result is
                    // passed over and the loop moves on to the next activity.
                    if (createActivityDtoResponse is Resource.Success) {
                        trackingRepository.trackEvent(TrackingEvent.AppsFlyerEvent.ActivityCreated())
                        alarmScheduler.rescheduleAlarm(createActivityDtoResponse.data!!)
                    }
                }

                // This is reached whenever no exception was thrown, even if some creations
                // returned a non-success result.
                preferenceWrapper.hasCreatedWeeklyPlan = true
                preferenceWrapper.clearPremadeActivities()
            } catch (ex: Exception) {
            }

            // The screen is closed whether or not creating the plan succeeded
            eventsMutable.postValue(Event(ViewEvent.Dismiss))
            loadingMutable.postValue(false)
        }
    }

    /**
     * The request key is ignored; the bundle must hold a start time that LocalTime.parse accepts,
     * such as "09:15", and a duration in seconds, so 1800 is stored as 1800.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // If nothing is pending, the result changes nothing, but the pending slot is still reset
        // below.
        pendingActivity?.let { activity ->
            val time = LocalTime.parse(result.getString("keyTimeSelectStartTime"))

            // Uses the same rule as createWeeklyPlan: today's date with the chosen hour and
            // minute.
            val startTime = LocalDateTime.now().withHour(time.hour).withMinute(time.minute)
            val duration = result.getLong("keyTimeSelectDurationInSeconds").toInt()

            // The copy leaves the pending template unchanged, and the adapter replaces the row
            // whose activityId matches.
            activity.copy(
                startTime = startTime,
                duration = duration
            ).also { adapter.updateActivity(it) }
        }

        // Cleared so that a later result not preceded by a tap is not applied to an old template.
        pendingActivity = null
    }

    override fun onSelectedCountChanged(numberOfItemsSelected: Int) {
        // The count is passed twice because the format string takes it in two places.
        selectionText.postValue(
            getFormattedString(
                R.string._0025_0040_added_to_daily_plans,
                numberOfItemsSelected,
                numberOfItemsSelected
            )
        )
        // Zero selected items gives false.
        hasSelectionMutable.postValue(numberOfItemsSelected > 0)
    }

    override fun onActivitySelected(selectedActivity: ActivityDto) {
        pendingActivity = selectedActivity
        eventsMutable.postValue(Event(ViewEvent.OpenActivity(selectedActivity)))
    }
}
