/*
 * Data-binding adapters that link a MaterialCalendarView to layout attributes. One forwards day
 * taps to a listener, one adds or clears a tinted selection background according to a boolean, and
 * one pushes a LocalDate from the bound model into the calendar's selection. The binding framework
 * calls each adapter when its bound value changes.
 */
@file:JvmName("CalendarViewKt")

package datepicker

import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import org.threeten.bp.LocalDate
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.garrebex.androidapp.R

/**
 * Lets a layout hand the calendar an OnDateSelectedListener, such as DatePickerState.
 */
@BindingAdapter("onDateChangedListener")
fun bindDateChangedListener(calendarView: MaterialCalendarView,listener: OnDateSelectedListener){
    calendarView.setOnDateChangedListener(listener)
}

@BindingAdapter("hasNoTimeSelected")
fun applySelectionDecorator(calendarView: MaterialCalendarView, selected: Boolean) {

    // A false value clears every decorator on the calendar, not only the one added below, and then
    // returns without adding anything.
    if(!selected) {
        calendarView.removeDecorators()
        return
    }

    val context = calendarView.context
    // Every day except today gets a tinted circle as its selection background
    calendarView.addDecorator(object : DayViewDecorator {
        // Today is left undecorated, so it keeps the calendar's default selection look.
        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return day != CalendarDay.today()
        }

        override fun decorate(view: DayViewFacade?) {
            val selectionDrawable = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.circle,
                context.theme
            )
            // With only the checked state registered, the circle appears only while a day is
            // selected, and other days get no background.
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(
                intArrayOf(
                    android.R.attr.state_checked
                ), selectionDrawable
            )
            // The tint is applied to the state list as a whole, so it colours the circle drawable
            // inside it.
            stateListDrawable.setTint(ContextCompat.getColor(context, com.garrebex.core.R.color.calendarSelectedDayColor))
            view?.setSelectionDrawable(stateListDrawable)
        }
    })
}

/**
 * For example, monthValue 3 (March) is passed to the calendar as month 2.
 */
@BindingAdapter("selectedDateFromViewModel")
fun selectDate(calendarView: MaterialCalendarView, date: LocalDate){
    // The calendar counts months from 0.
    calendarView.setSelectedDate(CalendarDay.from(date.year, date.monthValue - 1, date.dayOfMonth))
}
