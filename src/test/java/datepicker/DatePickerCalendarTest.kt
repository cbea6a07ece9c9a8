/*
 * Binds a DatePickerState to the date dialog layout, then checks that the calendar shows the given
 * date and that confirming reports the picked day.
 */
package datepicker

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.DateSelectDialogBinding
import com.garrebex.androidapp.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class DatePickerCalendarTest {
    @Test
    fun calendarShowsTheDayAndReportsThePickedOne() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<DateSelectDialogBinding>(
            LayoutInflater.from(context), R.layout.date_select_dialog, null, false
        )
        var reported: LocalDate? = null
        val state = DatePickerState(LocalDate.of(2026, 3, 15), {}, { reported = it }, {}, false, false)
        binding.setDateSelectViewModel(state)
        binding.executePendingBindings()

        // LocalDate month 3 shows as CalendarDay month 2, so the calendar counts months from zero.
        assertEquals(CalendarDay.from(2026, 2, 15), binding.calendarView.selectedDate)

        // Picking CalendarDay month 0, day 31 must come back as LocalDate month 1, day 31;
        // reported is checked only after confirm.
        state.onDateSelected(binding.calendarView, CalendarDay.from(2026, 0, 31), true)
        state.confirm()
        assertEquals(LocalDate.of(2026, 1, 31), reported)
    }
}
