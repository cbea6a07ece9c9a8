/*
 * Holds the picker's current date and actions for the layout. Calendar taps arrive through
 * onDateSelected and update selectedDate. confirm, selectToday and selectTomorrow pass a date to
 * the selection callback, while cancel and openNote forward to their own callbacks.
 */
package datepicker

import org.threeten.bp.LocalDate
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

class DatePickerState constructor(
    selectedDate: LocalDate,
    private val onCancel: () -> Unit,
    private val onDateSelectedCallback: (LocalDate) -> Unit,
    private val onChangeActivityToNote: () -> Unit,
    rangeEnabled: Boolean,
    clearable: Boolean,
    ): OnDateSelectedListener {

    /**
     * The selected flag is ignored, so a deselect event also overwrites the date.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // The calendar counts months from 0.
        this.selectedDate = LocalDate.of(date.year, date.month + 1, date.day)
    }

    fun cancel() = onCancel()

    fun openNote() = onChangeActivityToNote()

    val isRangeEnabled = rangeEnabled

    val isClearable = clearable

    /**
     * Only onDateSelected changes this after construction.
     */
    var selectedDate: LocalDate = selectedDate
        private set

    var note: String = ""

    /**
     * Sends the last tapped date, or the initial date if nothing was tapped.
     */
    fun confirm() = onDateSelectedCallback.invoke(selectedDate)
    fun selectToday() = onDateSelectedCallback.invoke(LocalDate.now())
    /**
     * plusDays rolls over month and year ends, so the last day of a year yields the first day of
     * the next.
     */
    fun selectTomorrow() = onDateSelectedCallback.invoke(LocalDate.now().plusDays(1))
}
