/*
 * Holds the editable state of one activity screen and turns it into a create request. If the saved
 * state holds an activity id, init loads that activity into the state; otherwise the defaults
 * stay. The setters replace the state with a modified copy, and save sends the current copy to the
 * repository. All work runs in viewModelScope.
 */
package com.garrebex.androidapp.ui.common.activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.activity.ActivityViewData
import com.garrebex.core.domain.repositories.ActivityRepository
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.webapi.dto.ActivityForCreationDto
import com.garrebex.core.data.webapi.dto.ActivityType
import kotlinx.coroutines.launch
import subscription.BaseViewModel
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime

class ActivityViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ActivityRepository
) : BaseViewModel<ActivityViewData>(ActivityViewData()) {
    /**
     * This is a read-only view of the state that the setters and init write, for the UI to
     * observe.
     */
    val uiState: State<ActivityViewData> get() = uiStateFlow

    /**
     * Creates the activity the screen shows; with no time set it starts anytime (Play).
     */
    fun save() {
        viewModelScope.launch {
            // The state is read once when the coroutine starts, so edits made after this are not
            // part of the request.
            val state = uiStateFlow.value
            // The duration is sent as whole seconds, so 30 minutes gives 1800. The colour's alpha
            // byte is masked off before formatting, so opaque red 0xFFFF0000 becomes "#FF0000".
            repository.createActivity(
                ActivityForCreationDto(
                    title = state.title,
                    description = state.description,
                    startTime = state.time?.let {
                        // Converts to a threeten-bp LocalDateTime using only hour and minute, so
                        // any seconds loaded in init are dropped.
                        org.threeten.bp.LocalDateTime.of(state.date.year, state.date.monthValue, state.date.dayOfMonth, it.hour, it.minute)
                    },
                    endTime = null,
                    duration = state.duration.seconds,
                    type = if (state.time != null) ActivityType.Scheduled else ActivityType.Play,
                    backgroundColor = String.format("#%06X", 0xFFFFFF and state.color.toArgb()),
                    iconId = state.icon?.iconId,
                    recurrenceType = RecurrenceType.NO_REPEAT,
                    allowEarlyStart = true,
                    allowEarlyEnd = true,
                )
            )
        }
    }

    fun clear() {
    }

    /**
     * epochDay counts days from 1970-01-01, so 0 gives that date and 1 gives 1970-01-02.
     */
    fun setDate(epochDay: Long) {
        viewModelScope.launch {
            uiStateFlow.value = uiStateFlow.value.copy(
                date = LocalDate.ofEpochDay(epochDay)
            )
        }
    }

    /**
     * LocalTime.of needs hour 0..23 and minute 0..59; other values throw inside the launched
     * coroutine before the state is replaced.
     */
    fun setTime(hour: Int, minute: Int) {
        viewModelScope.launch {
            uiStateFlow.value = uiStateFlow.value.copy(
                time = LocalTime.of(hour, minute)
            )
        }
    }

    init {
        viewModelScope.launch {
            // With no id under this key the coroutine ends and the screen keeps its default state.
            val tiimoId = savedStateHandle.get<String>("Faction") ?: return@launch

            val activity = repository.getActivity(tiimoId).data
            // Null data leaves the state unchanged.
            if (activity != null) {
                uiStateFlow.value = uiStateFlow.value.run {
                    copy(
                        title = activity.title,
                        description = activity.description,
                        icon = activity.getIcon(),
                        color = Color(activity.color),
                        date = LocalDate.of(
                            activity.startTime.year,
                            activity.startTime.month.value,
                            activity.startTime.dayOfMonth
                        ),
                        time = LocalTime.of(
                            activity.startTime.hour,
                            activity.startTime.minute,
                            activity.startTime.second
                        ),
                        duration = Duration.ofSeconds(activity.durationActualInSeconds)
                    )
                }
            }
        }
    }

    fun reset() {
        // Launches a coroutine that does no work.
        viewModelScope.launch {
        }
    }
}
