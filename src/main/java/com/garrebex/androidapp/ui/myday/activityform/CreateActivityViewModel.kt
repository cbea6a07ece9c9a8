/*
 * Holds the state of a blank new-activity form and submits it as a new activity. Each field lives
 * in a private MutableLiveData and is exposed read-only through an overridden base property. The
 * setters use postValue, so each new value reaches the main thread later, while resetForDate
 * writes synchronously with setValue. runSuspend checks the duration and fills in a default title.
 * It then creates the activity through the repository and, on success, tracks it, records the
 * first-task flag, answers the caller and schedules the alarm.
 */
package com.garrebex.androidapp.ui.myday.activityform

import android.app.Application
import android.content.Context

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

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
    override val noteLabel: String = application.getString(R.string.Add_note)

    /**
     * Public and mutable, and order exposes this same object, so a write through either name is
     * seen through both.
     */
    val titleData = MutableLiveData<String>(null)
    override val order = titleData
    override var description : String = ""

    private val startTimeData = MutableLiveData<LocalTime?>(null)
    override val selectedDate: LiveData<LocalTime?> = startTimeData

    /**
     * Defaults to today; resetForDate replaces it with the chosen day.
     */
    private val dateData = MutableLiveData<LocalDate?>(LocalDate.now())
    override val calendar: LiveData<LocalDate?> = dateData

    /**
     * Duration is held in seconds and starts at 0. validateEndTime rejects 0, so a form submitted
     * before setStartTime or resetForDate returns the end-time error.
     */
    private val durationData = MutableLiveData<Long?>(0)
    override val duration: LiveData<Long?> = durationData

    private val recurrenceTypeData = MutableLiveData<RecurrenceType?>(RecurrenceType.NO_REPEAT)
    override val recurrenceType: LiveData<RecurrenceType?> = recurrenceTypeData

    private val repetitionData = MutableLiveData<RepetitionForCreationDto?>(null)
    override val repetition: LiveData<RepetitionForCreationDto?> = repetitionData

    private val iconData = MutableLiveData<Icon?>(null)
    override val icon: LiveData<Icon?> = iconData

    private val colorData = MutableLiveData<Int?>()
    override val color: LiveData<Int?> = colorData


    /**
     * Start time and duration are posted together. A null start time is accepted, because
     * validation looks only at the duration.
     */
    override fun setStartTime(newStartTime: LocalTime?, newDurationInSeconds: Long) {
        startTimeData.postValue(newStartTime)
        durationData.postValue(newDurationInSeconds)
    }

    override fun createPicker(context: Context, onSave: (TiimoActivity?, Int?) -> Unit): DialogFragment? {
        return null
    }

    override suspend fun updateActivity() {
    }

    override suspend fun createActivity() {
    }

    override fun setIcon(icon: Icon?) {
        iconData.postValue(icon)
    }

    override fun setColor(color: Int?) {
        colorData.postValue(color)
    }

    override fun setRepetition(newRepetitionForCreationDto: RepetitionForCreationDto?) {
        repetitionData.postValue(newRepetitionForCreationDto)
    }

    override fun setRecurrenceType(newType: RecurrenceType) {
        recurrenceTypeData.postValue(newType)
    }

    override fun setCalendar(it: LocalDate) {
        dateData.postValue(it)
    }

    override suspend fun runSuspend(onResponse: (TiimoActivity?, Int?) -> Unit) {
        // The duration is checked before the title default is applied, but the default is still
        // written when validation fails and the method returns early. A blank title therefore
        // shows the default even after an error.
        val errorRes: Int? = validateEndTime()
        if (titleData.value.isNullOrEmpty()) {
            // setValue writes immediately, which requires this coroutine to be on the main thread
            // whenever the title is blank.
            titleData.value = getApplication<Application>().getString(R.string.Activity)
        }
        if (errorRes != null) {
            onResponse(null, errorRes)
            return
        }
        // On Success the order is tracking, the first-task flag, onResponse and then
        // rescheduleAlarm. An Error is posted to stateHolder without calling onResponse, and any
        // other result state is ignored.
        when (val result = activityRepository.createActivity(prepareActivityDto())) {
            is Resource.Success -> {
                trackingRepository.trackEvent(TrackingEvent.FeatureInteractedEvent.ActivityCreated(result.data!!.instanceId))
                trackingRepository.trackEvent(TrackingEvent.AppsFlyerEvent.ActivityCreated())
                preferenceWrapper.hasCreatedFirstTask = true
                onResponse(result.data, null)
                alarmScheduler.rescheduleAlarm(result.data!!)
            }
            is Error -> {
                stateHolder.postValue(result.exception)
            }
            else -> Unit
        }
    }

    /**
     * Clears the form for a new entry on the given date. It uses setValue so every field is
     * updated before the method returns, which means it must run on the main thread. The duration
     * becomes 30 minutes, which is 1800 seconds, so validateEndTime passes unless the duration is
     * later set below 1.
     */
    fun resetForDate(date: LocalDate) {
        resetSelections()
        titleData.value = ""
        description = ""
        dateData.value = date
        startTimeData.value = null
        durationData.value = TimeUnit.MINUTES.toSeconds(30)
        colorData.value = null
        iconData.value = null
        // Both the published list and items are emptied, so no entries from an earlier form
        // remain.
        mutableItems.value = emptyList()
        items.clear()
        recurrenceTypeData.value = RecurrenceType.NO_REPEAT
        repetitionData.value = null
    }

    /**
     * Returns a string resource id for the error, or null when the duration is valid. A missing
     * duration counts as 0: for example, 0 gives the error and 1 passes.
     */
    private fun validateEndTime(): Int? {
        val duration: Long = durationData.value ?: 0
        return if (duration < 1) {
            com.garrebex.androidapp.R.string.Oops_End_time_has_to_be_after_start_time
        } else {
            null
        }
    }

}
