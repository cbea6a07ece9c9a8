/*
 * Drives a form opened from the calendar where saving replaces an existing activity. Each save
 * path passes the stored originalActivity, along with the DTO built from the form, to
 * unlinkAndCreateActivity. Results are handled the same way on every path: failures are posted to
 * mutableError, success is tracked, and then either the form is dismissed or the created activity
 * is handed back to the caller. When originalActivity is null, every save path does nothing at
 * all.
 */
package com.garrebex.androidapp.ui.myday.activityform

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import app.core.ActivityAlarmScheduler
import com.garrebex.androidapp.R
import com.garrebex.androidapp.ui.myday.ActivityFormDialogFragment
import com.garrebex.androidapp.ui.myday.EditActivityViewModel
import com.garrebex.core.data.database.RecurrenceType
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.domain.payments.PurchaseManager
import com.garrebex.core.domain.repositories.ActivityFormRepository
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.NoteBlock
import com.garrebex.core.domain.repositories.configuration.ConfigurationRepository
import com.garrebex.core.domain.repositories.tracking.TrackingEvent
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.util.Error
import com.garrebex.core.util.Resource
import com.garrebex.core.util.livedata.ActivityFormEvent
import com.garrebex.core.util.livedata.Event

class CalendarActivityFormViewModel(
    private val activityRepository: ActivityRepository,
    private val trackingRepository: TrackingRepository,
    activityFormRepository: ActivityFormRepository,
    configurationRepository: ConfigurationRepository,
    noteBlock: NoteBlock,
    purchaseManager: PurchaseManager,
    alarmScheduler: ActivityAlarmScheduler,
    application: Application
) : EditActivityViewModel(
    activityRepository,
    noteBlock,
    trackingRepository,
    alarmScheduler,
    activityFormRepository,
    configurationRepository,
    purchaseManager,
    application
) {
    /**
     * The button label and icon replace the parent's send action, matching the fact that every
     * save here goes through unlinkAndCreateActivity.
     */
    override val sendText: String = application.getString(R.string.Save_and_unlink)
    override val sendIcon: Drawable? = ContextCompat.getDrawable(application, R.drawable.ic_link_off)
    /**
     * Fixed at false, so this form never reports a loading state through this property.
     */
    override val isLoading: Boolean = false


    override fun createPicker(context: Context, onSave: (TiimoActivity?, Int?) -> Unit): DialogFragment? {
        // A non-repeating original gets no picker, so callers must handle null. A null
        // originalActivity gives a null recurrenceType, which is not NO_REPEAT, so in that case a
        // picker is still built.
        if (originalActivity?.recurrenceType == RecurrenceType.NO_REPEAT) {
            return null
        }
        return ActivityFormDialogFragment.newInstance(this, onSave)
    }

    override suspend fun updateActivity() {
        originalActivity?.let {
            // Only this path passes true as the third argument; createActivity and runSuspend pass
            // false. On Success the form is dismissed before the creation is tracked, and result
            // types other than Error and Success are ignored.
            when (val result = activityRepository.unlinkAndCreateActivity(it, prepareActivityDto(), true)) {
                is Error -> {
                    mutableError.postValue(result.exception)
                }
                is Resource.Success -> {
                    postEvent(Event(ActivityFormEvent.Dismiss))
                    trackingRepository.trackEvent(TrackingEvent.AppsFlyerEvent.ActivityCreated())
                }
                else -> Unit
            }
        }
    }

    override suspend fun createActivity() {
        originalActivity?.let {
            // Same flow as updateActivity, except the third argument is false.
            when (val result = activityRepository.unlinkAndCreateActivity(it, prepareActivityDto(), false)) {
                is Error -> {
                    mutableError.postValue(result.exception)
                }
                is Resource.Success -> {
                    postEvent(Event(ActivityFormEvent.Dismiss))
                    trackingRepository.trackEvent(TrackingEvent.AppsFlyerEvent.ActivityCreated())
                }
                else -> Unit
            }
        }
    }

    /**
     * Unlike updateActivity and createActivity, this path returns the created activity through
     * onResponse instead of posting Dismiss. The error-code argument is always null here. Failures
     * go to mutableError, and any other result state leaves onResponse uncalled.
     */
    override suspend fun runSuspend(onResponse: (TiimoActivity?, Int?) -> Unit) {
        // The let block turns the whole method into a no-op when no original activity is loaded,
        // so onResponse is not called in that case.
        originalActivity?.let {
            when (val result = activityRepository.unlinkAndCreateActivity(it, prepareActivityDto(), false)) {
                is Resource.Success -> {
                    onResponse(result.data, null)
                    trackingRepository.trackEvent(TrackingEvent.AppsFlyerEvent.ActivityCreated())
                }
                is Error -> {
                    mutableError.postValue(result.exception)
                }
                else -> Unit
            }
        }
    }

}
