/*
 * Holds the state of a form for creating a new activity and sends it to ActivityRepository. Each
 * field lives in a private MutableLiveData and is exposed read-only through the overridden
 * properties. Most setters use postValue, so their changes reach observers later on the main
 * thread. clear resets the form for a given date. submit runs validate, fills in a default title,
 * builds the DTO with the inherited getCreateDto and reports the outcome through the callback or
 * the exception LiveData.
 */
package com.garrebex.core.viewmodel.activityform

import android.app.Application
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garrebex.core.R
import com.garrebex.core.database.ChecklistItem
import com.garrebex.core.database.Icon
import com.garrebex.core.database.RecurrenceType
import com.garrebex.core.repositories.ActivityRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.webapi.dto.RepetitionForCreationDto
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import java.util.concurrent.TimeUnit

class CreateActivityViewModel(private val repo: ActivityRepository, application: Application) :
    ActivityFormViewModel(application) {
    override val prefill: Boolean = true
    override val titleHint: String = getApplication<Application>().getString(R.string.Add_activity)
    override val descriptionHint: String = getApplication<Application>().getString(R.string.Add_note)

    override var titleText: String = ""
    override var description: String = ""
    private val _startTime = MutableLiveData<LocalTime?>(null)
    override val startTime: LiveData<LocalTime?> get() = _startTime
    private val _startDate = MutableLiveData(LocalDate.now())
    override val startDate: LiveData<LocalDate> get() = _startDate
    /**
     * Starts at 0, which validate rejects, so the form can only be submitted after clear or
     * setTimeAndDuration stores a positive duration here.
     */
    private val _durationInSeconds = MutableLiveData(0L)
    override val durationInSeconds: LiveData<Long> get() = _durationInSeconds
    private val _recurrenceType = MutableLiveData(RecurrenceType.NO_REPEAT)
    override val recurrenceType: LiveData<RecurrenceType> get() = _recurrenceType
    private val _repetitionDto = MutableLiveData<RepetitionForCreationDto?>(null)
    override val repetitionDto: LiveData<RepetitionForCreationDto?> get() = _repetitionDto
    private val _checklistItems = MutableLiveData(listOf<ChecklistItem>())
    override val checklistItems: LiveData<List<ChecklistItem>> get() = _checklistItems
    private val _icon = MutableLiveData<Icon?>(null)
    override val icon: LiveData<Icon?> get() = _icon
    /**
     * Created with no initial value, so color reads as null until it is set.
     */
    private val _color = MutableLiveData<Int?>()
    override val color: LiveData<Int?> get() = _color

    /**
     * Resets every field synchronously with setValue, so it must run on the main thread. The
     * default duration is TimeUnit.MINUTES.toSeconds(30), which is 1800 seconds.
     */
    fun clear(date: LocalDate) {
        titleText = ""
        description = ""
        _startDate.value = date
        _startTime.value = null
        _durationInSeconds.value = TimeUnit.MINUTES.toSeconds(30)
        _color.value = null
        _icon.value = null
        _checklistItems.value = listOf()
        _recurrenceType.value = RecurrenceType.NO_REPEAT
        _repetitionDto.value = null
    }

    override fun getConfirmationDialog(
        context: Context,
        onSave: (Boolean, Int?) -> Unit
    ): DialogFragment? {
        // Creating an activity has no confirmation step, so callers always get null.
        return null
    }

    /**
     * Unlike the other setters, this updates synchronously with setValue. A null list becomes an
     * empty list.
     */
    override fun setChecklist(list: List<ChecklistItem>?) {
        _checklistItems.value = list ?: listOf()
    }

    override fun setColor(color: Int?) {
        _color.postValue(color)
    }

    override fun setIcon(icon: Icon?) {
        _icon.postValue(icon)
    }

    override fun setRecurrence(dto: RepetitionForCreationDto?) {
        _repetitionDto.postValue(dto)
    }

    override fun setRepetitionType(newType: RecurrenceType) {
        _recurrenceType.postValue(newType)
    }

    override fun setStartDate(date: LocalDate) {
        _startDate.postValue(date)
    }

    /**
     * Both values are posted and so applied later, which means a validate call made right after
     * this may still read the old duration.
     */
    override fun setTimeAndDuration(time: LocalTime?, durationInSeconds: Long) {
        _startTime.postValue(time)
        _durationInSeconds.postValue(durationInSeconds)
    }

    override suspend fun saveAllRecurrent() {}

    override suspend fun saveInstance() {}

    override suspend fun submit(onResponse: (Boolean, Int?) -> Unit) {
        val validationResult = validate()
        // The default title is filled in before the validation result is checked, so it stays even
        // when validation fails.
        if (titleText.isEmpty()) titleText = getApplication<Application>().getString(R.string.Activity)
        if (validationResult != null) {
            onResponse(false, validationResult)
            return
        }
        val dto = getCreateDto()

        // On success only the callback runs. An Error goes to the inherited exception LiveData,
        // and onResponse is not called.
        when (val apiResult = repo.createActivity(dto)) {
            is Resource.Success -> onResponse(true, null)
            is Error -> exception.postValue(apiResult.exception)
        }
    }

    /**
     * Returns a string resource id for the error message, or null when the duration is at least
     * one second. A missing duration counts as 0.
     */
    fun validate(): Int? {
        val oldDuration = _durationInSeconds.value ?: 0L

        return if (oldDuration < 1) R.string.Oops_End_time_has_to_be_after_start_time else null
    }
}
