/*
 * Prepares the inherited activity form to create a new activity, optionally prefilled from an
 * existing one, and sends the create request. fillFromActivity clears the form and copies fields
 * from a TiimoActivity into the parent's LiveData holders. runSuspend then turns that state into a
 * request through prepareActivityDto. When the request succeeds, runSuspend reports the new
 * activity, tracks the event and reschedules its alarm.
 */
package com.garrebex.androidapp.ui.myday

import app.core.ActivityAlarmScheduler
import android.app.Application
import android.content.Context
import android.graphics.Color
import androidx.fragment.app.DialogFragment
import com.garrebex.androidapp.R
import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.RepetitionForCreationDto
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.repositories.ActivityFormRepository
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.NoteBlock
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

class InsertActivityViewModel(
    private val activityRepository: ActivityRepository,
    noteBlock: NoteBlock,
    private val trackingRepository: TrackingRepository,
    configurationRepository: ConfigurationRepository,
    activityFormRepository: ActivityFormRepository,
    purchaseManager: PurchaseManager,
    private val preferenceWrapper: PreferenceWrapper,
    private val alarmScheduler: ActivityAlarmScheduler,
    application: Application
) : EditActivityViewModel(
    activityRepository, noteBlock, trackingRepository, alarmScheduler, activityFormRepository, configurationRepository, purchaseManager, application
) {

    override val header: String =
        application.getString(R.string.Edit_activity_title)
    override val noteLabel: String =
        application.getString(R.string.Add_note)

    private var isCustomActivity: Boolean = false

    fun fillFromActivity(
        activity: TiimoActivity,
        forDate: LocalDate,
        isCustomActivity: Boolean,
    ) {
        // Clears earlier selections first, so values from a previous fill that this method does
        // not set do not carry over.
        resetSelections()
        this.isCustomActivity = isCustomActivity
        order.setValue(activity.title)
        description = activity.description
        // The new activity is placed on forDate with no end time; its length is carried by
        // durationData instead.
        startTimeData.setValue(forDate)
        endTimeData.setValue(null)
        // Seconds between the source's start and end, e.g. 09:00 to 09:45 gives 2700.
        durationData.setValue(activity.startTime.until(activity.endTime, ChronoUnit.SECONDS))
        // A NO_REPEAT activity that still has a customRecurrence is shown as Custom; every other
        // type passes through unchanged.
        recurrenceTypeData.setValue(
            if (activity.recurrenceType == RecurrenceType.NO_REPEAT) {
                if (activity.customRecurrence != null) RecurrenceType.Custom else RecurrenceType.NO_REPEAT
            } else activity.recurrenceType
        )
        // A null color leaves colorData null; a string that Color.parseColor cannot read makes it
        // throw IllegalArgumentException.
        colorData.setValue(activity.backgroundColor?.let { Color.parseColor(it) })
        setChecklistItems(*activity.checklistItems.orEmpty().toTypedArray())
        // Copies the custom recurrence field by field into a creation DTO, passing null as the
        // sixth argument; an activity without one yields null.
        repetitionData.setValue(activity.customRecurrence?.let { repetition ->
            RepetitionForCreationDto(
                weekly = repetition.weekly,
                monthly = repetition.monthly,
                weeklyFrequency = repetition.weeklyFrequency,
                weeklyDays = repetition.weeklyDays,
                monthlyDays = repetition.monthlyDays,
                null,
                firstDay = repetition.firstDay,
                lastDay = repetition.lastDay,
            )
        })
        val iconId = activity.iconId
        val iconUrl = activity.iconUrl
        val iconType = activity.iconType
        // An Icon is built only when id, URL and type are all present, with its other fields left
        // as empty strings; if any of the three is missing, no icon is set.
        iconData.setValue(
            if (
                iconId != null
                && iconUrl != null
                && iconType != null
            ) {
                Icon(
                    CombineId = "",
                    iconId = iconId,
                    url = iconUrl,
                    extension = "",
                    category = "",
                    iconType = iconType
                )
            } else null
        )
    }

    /**
     * Builds the request from the current form state via prepareActivityDto and suspends until
     * createActivity returns.
     */
    override suspend fun runSuspend(onResponse: (TiimoActivity?, Int?) -> Unit) {
        val activityParams = prepareActivityDto()
        val createdActivity = activityRepository.createActivity(activityParams)

        // Error and Success are the only handled outcomes. On Error only mutableError is updated
        // and onResponse is never called; any other result does nothing.
        if (createdActivity is Error) {
            mutableError.postValue(createdActivity.exception)
        } else if (createdActivity is Resource.Success) {
            preferenceWrapper.hasCreatedFirstTask = true
            // On success the callback fires before tracking and alarm rescheduling, always with
            // null as its second argument.
            onResponse(createdActivity.data, null)
            trackingRepository.trackEvent(
                TrackingEvent.AppsFlyerEvent.ActivityCreated()
            )
            // The !! requires a successful result to carry data; null would throw here, after
            // onResponse has already run.
            alarmScheduler.rescheduleAlarm(createdActivity.data!!)
        }
    }

    /**
     * Returns null, so this model supplies no picker dialog.
     */
    override fun createPicker(context: Context, onSave: (TiimoActivity?, Int?) -> Unit): DialogFragment? = null

}
