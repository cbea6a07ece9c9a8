/*
 * Holds a start time and a duration split into hours and minutes, and keeps an end time derived
 * from both, all as data-binding observables. The number picker listeners and setStartTime change
 * an input and then recompute the end time; setDurationUntil works backwards from a chosen end
 * time to hours and minutes. A null selected time sets noTimeFlag, which makes getSelectedTime
 * return null.
 */
package app.ui.checklist

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.garrebex.androidapp.ui.TiimoViewModel
import org.threeten.bp.LocalTime
import java.util.concurrent.TimeUnit
import org.threeten.bp.temporal.ChronoUnit

class TimePickerViewModel(
        selectedTime: LocalTime?,
        selectedDuration: Long,
        val isEditable: Boolean
    ) : TiimoViewModel() {
    var noTimeFlag = ObservableBoolean(selectedTime == null)
        private set
    var startTime = ObservableField(selectedTime ?: LocalTime.now().withNano(0))
        private set
    var endTime =
            ObservableField(checkNotNull(startTime.get()).plusSeconds(selectedDuration))
        private set
    /**
     * E.g. 5430 s gives 1 hour and 90 % 60 = 30 minutes; the leftover 30 s stays in endTime but
     * not in these fields.
     */
    var hours = ObservableLong(TimeUnit.SECONDS.toHours(selectedDuration))
        private set
    val minutes = ObservableLong(TimeUnit.SECONDS.toMinutes(selectedDuration) % 60)

    val hoursListener =
            object : ValueChangeListener {
                override fun onValueChanged(newValue: Int) {
                    hours.set(newValue.toLong())
                    this@TimePickerViewModel.recalculateEndTime()
                }
            }
    val minutesListener =
            object : ValueChangeListener {
                override fun onValueChanged(newValue: Int) {
                    minutes.set(newValue.toLong())
                    this@TimePickerViewModel.recalculateEndTime()
                }
            }

    fun canEditTime(): Boolean {
        return if (isEditable) {
            noTimeFlag.get()
        } else {
            true
        }
    }

    /**
     * LocalTime arithmetic wraps past midnight, so 23:00 plus 2 h gives 01:00; a null start leaves
     * endTime null.
     */
    private fun recalculateEndTime() {
        val fullStartTime = startTime.get()
        val updatedEndTime =
                fullStartTime?.plusHours(hours.get())?.plusMinutes(minutes.get())
        endTime.set(updatedEndTime)
    }

    fun getDurationSeconds(): Long {
        // This local holds the hours converted to minutes, so 1 h 30 min gives 60 + 30 = 90 min,
        // returned as 5400 s.
        val hours = TimeUnit.HOURS.toMinutes(hours.get())
        val totalHours = minutes.get() + hours

        return TimeUnit.MINUTES.toSeconds(totalHours)
    }

    fun getSelectedTime(): LocalTime? = if (noTimeFlag.get()) null else startTime.get()

    fun setDurationUntil(selectedEndTime: LocalTime) {
        // E.g. start 10:00, end 09:00: -3600, wrapped to 82800 s, giving 23 h 0 min.
        var totalSeconds = startTime.get()?.until(selectedEndTime, ChronoUnit.SECONDS) ?: 0L
        // an end time before the start time wraps to the next day
        if (totalSeconds < 0) {
            totalSeconds += TimeUnit.DAYS.toSeconds(1)
        }

        hours.set(TimeUnit.SECONDS.toHours(totalSeconds))
        minutes.set(TimeUnit.SECONDS.toMinutes(totalSeconds) % 60)
        recalculateEndTime()
    }

    fun setStartTime(selectedStartTime: LocalTime) {
        startTime.set(selectedStartTime)
        recalculateEndTime()
    }
}
