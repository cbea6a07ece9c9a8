package com.garrebex.androidapp.ui.myday.activityform

import android.app.Application
import android.content.Context

import androidx.fragment.app.m_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2

import app.core.ActivityAlarmScheduler
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import com.garrebex.androidapp.R
import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.RepetitionForCreationDto
import com.garrebex.core.domain.PreferenceWrapper
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.repositories.ActivityFormRepository
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource

import java.util.concurrent.TimeUnit

/**
 * Form state for a new activity. Each field sits in its own private holder and is exposed
 * read-only through its overridden LiveData.
 */
class CreateActivityViewModel(
    private val activityRepository: ActivityRepository,
    private val trackingRepository: TrackingRepository,
    private val preferenceWrapper: PreferenceWrapper,
    private val alarmScheduler: ActivityAlarmScheduler,
    activityFormRepository: ActivityFormRepository,
    configurationRepository: ConfigurationRepository,
    purchaseManager: PurchaseManager,
    application: Application
) : BaseActivityFormViewModel(
    purchaseManager = purchaseManager,
    configurationRepository = configurationRepository,
    trackingRepository = trackingRepository,
    activityFormRepository = activityFormRepository,
    application = application
) {
    override val header: String = application.getString(R.string.Add_activity)
    private val newActivity: Boolean = true
    override val title2: String = application.getString(R.string.Add_note)

    val titleData = c0_2<String>(null)
    /**
     * mutableOrder and titleData are the same object, so a write through either is seen through
     * both.
     */
    override val mutableOrder = titleData
    override var title : String = ""

    private val startTimeData = c0_2<LocalTime>(null)
    override val calendar: LiveData<LocalTime> = startTimeData

    private val dateData = c0_2<LocalDate>(LocalDate.now())
    override val selectedDate: LiveData<LocalDate> = dateData

    private val durationData = c0_2<Long>(0)
    override val duration: LiveData<Long> = durationData

    private val recurrenceTypeData = c0_2<RecurrenceType>(RecurrenceType.NO_REPEAT)
    override val recurrenceType: LiveData<RecurrenceType> = recurrenceTypeData

    private val repetitionData = c0_2<RepetitionForCreationDto>(null)
    override val repetition: LiveData<RepetitionForCreationDto> = repetitionData

    private val iconData = c0_2<Icon>(null)
    override val icon: LiveData<Icon> = iconData

    private val colorData = c0_2<Int?>()
    override val color: LiveData<Int?> = colorData


    /**
     * Start time and duration always change together. Duration is in seconds, and runSuspend
     * rejects it below 1.
     */
    override fun setStartTime(newStartTime: LocalTime, newDurationInSeconds: Long) {
        startTimeData.n(newStartTime)
        durationData.n(newDurationInSeconds)
    }

    override fun createPicker(context: Context, onSave: (TiimoActivity?, Int?) -> Unit): m_2? {
        return null
    }

    override suspend fun updateActivity() {
    }

    override suspend fun createActivity() {
    }

    override fun setIcon(icon: Icon?) {
        iconData.n(icon)
    }

    override fun setColor(color: Int?) {
        colorData.n(color)
    }

    override fun setRepetition(newRepetitionForCreationDto: RepetitionForCreationDto?) {
        repetitionData.n(newRepetitionForCreationDto)
    }

    override fun setRecurrenceType(newType: RecurrenceType) {
        recurrenceTypeData.n(newType)
    }

    override fun setCalendar(it: LocalDate) {
        dateData.n(it)
    }

    override suspend fun runSuspend(onResponse: (TiimoActivity?, Int?) -> Unit) {
        // The end-time check is computed first, but the empty-title default runs before its early
        // return. The default is therefore applied whether or not the save goes ahead.
        val errorRes: Int? = validateEndTime()
        if (titleData.f()!!.isEmpty()) {
            titleData.p(application.getString(R.string.Activity))
        }
        if (errorRes != null) {
            // A validation failure returns the string resource id with a null activity, and the
            // repository is never called.
            onResponse(null, errorRes)
            return
        }
        when (val result = activityRepository.createActivity(prepareActivityDto())) {
            is Resource.Success -> {
                // On success the order is tracking, then the first-task flag, then the caller's
                // callback, then alarm rescheduling for the created activity.
                trackingRepository.trackEvent(TrackingEvent.FeatureInteractedEvent.ActivityCreated(result.data.instanceId))
                trackingRepository.trackEvent(TrackingEvent.AppsFlyerEvent.ActivityCreated())
                preferenceWrapper.setHasCreatedFirstTask(true)
                onResponse(result.data, null)
                alarmScheduler.rescheduleAlarm(result.data)
            }
            is Error -> {
                stateHolder.n(result.exception)
            }
            else -> Unit
        }
    }

    /**
     * Resets every field for a fresh entry on the given date. The default duration is 30 minutes,
     * which is 1800 seconds. The title is cleared both in titleData and in the separate title
     * property.
     */
    fun resetForDate(date: LocalDate) {
        resetState()
        titleData.p("")
        title = ""
        dateData.p(date)
        startTimeData.p(null)
        durationData.p(TimeUnit.MINUTES.toSeconds(30))
        colorData.p(null)
        iconData.p(null)
        // Pending attachments are cleared along with the attachment list, so none carry into the
        // next activity.
        attachments.p(emptyList())
        pendingAttachments.clear()
        recurrenceTypeData.p(RecurrenceType.NO_REPEAT)
        repetitionData.p(null)
    }

    private fun validateEndTime(): Int? {
        // A null duration counts as 0. A duration of 0 or less yields the error string id, and
        // null means valid.
        val duration: Long = durationData.f() ?: 0
        return if (duration < 1) {
            com.garrebex.androidapp.R.string.Oops_End_time_has_to_be_after_start_time
        } else {
            null
        }
    }

}
