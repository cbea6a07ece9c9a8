/*
 * Fills an edit-style activity form from an existing TiimoActivity and then saves the form as a
 * new activity. setFrom copies the title, description, duration, recurrence, color, checklist and
 * icon into the LiveData fields inherited from EditActivityViewModel, for a date the caller
 * chooses. submit then builds the DTO with getCreateDto and calls createActivity. It records a
 * tracking event only when the create succeeds.
 */
package com.garrebex.core.viewmodel.activityform

import android.app.Application
import android.content.Context
import android.graphics.Color
import androidx.fragment.app.DialogFragment
import com.garrebex.core.R
import com.garrebex.core.database.Icon
import com.garrebex.core.database.RecurrenceType
import com.garrebex.core.database.TiimoActivity
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.repositories.NotesRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.TrackedEvent
import com.garrebex.core.util.UserTrackingManager
import com.garrebex.core.viewmodel.ThemeViewModel
import com.garrebex.core.webapi.dto.RepetitionForCreationDto
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

class InsertActivityViewModel(
    private val repo: ActivityRepository,
    notesRepository: NotesRepository,
    themeViewModel: ThemeViewModel,
    private val userTrackingManager: UserTrackingManager,
    application: Application
) : EditActivityViewModel(
    repo,
    notesRepository,
    themeViewModel,
    application
) {
    override val titleHint: String = application.getString(R.string.Edit_activity_title)
    override val descriptionHint: String = application.getString(R.string.Add_note)

    /**
     * Writes every field with setValue, so it must run on the main thread. The start time is
     * cleared rather than copied from the activity.
     */
    fun setFrom(activity: TiimoActivity, forDate: LocalDate) {
        this.titleText = activity.title
        this.description = activity.description
        _startDate.value = forDate
        _startTime.value = null

        // The duration is the span from the activity's start to its end. For example, 09:00 to
        // 09:45 gives 2700 seconds, and an end before the start gives a negative value.
        _durationInSeconds.value = activity.startTime.until(activity.endTime, ChronoUnit.SECONDS)
        val rec = activity.recurrenceType
        // A NO_REPEAT activity that still has a custom recurrence is shown as Custom. Any other
        // type is kept as it is.
        _recurrenceType.value = if (rec == RecurrenceType.NO_REPEAT) {
            if (activity.customRecurrence != null) RecurrenceType.Custom
            else rec
        } else activity.recurrenceType
        val color = activity.backgroundColor

        // Color.parseColor throws IllegalArgumentException for a color string it does not
        // recognise.
        _color.value = color?.let { Color.parseColor(it) }
        _checklistItems.value = activity.checklistItems ?: listOf()

        val recurrence = activity.customRecurrence
        // The custom recurrence's pattern and its first and last day are copied, but the end date
        // is left null.
        _repetitionDto.value = recurrence?.let {
            RepetitionForCreationDto(
                it.weekly,
                it.monthly,
                it.weeklyFrequency,
                it.weeklyDays,
                it.monthlyDays,
                endDate = null,
                firstDay = recurrence.firstDay,
                lastDay = recurrence.lastDay
            )
        }
        val dtoIconId = activity.iconId
        val dtoUrl = activity.iconUrl
        val dtoType = activity.iconType
        // An icon is rebuilt only when the id, URL and type are all present, and its other fields
        // are set to empty strings.
        _icon.value =
            if (dtoIconId != null && dtoUrl != null && dtoType != null) Icon(
                "",
                dtoIconId,
                dtoUrl,
                "",
                "",
                dtoType
            )
            else null
    }

    /**
     * Runs no validation and sets no default title. It always creates a new activity from the form
     * and logs the tracking event only after onResponse has been called on success.
     */
    override suspend fun submit(onResponse: (Boolean, Int?) -> Unit) {
        val dto = getCreateDto()

        when (val apiResult = repo.createActivity(dto)) {
            is Error -> exception.postValue(apiResult.exception)
            is Resource.Success -> {
                onResponse(true, null)
                userTrackingManager.logEvent(TrackedEvent.TrackedActivityEvent.CreatedFromActivityList)
            }
        }
    }

    override fun getConfirmationDialog(
        context: Context,
        onSave: (Boolean, Int?) -> Unit
    ): DialogFragment? {
        return null
    }
}
