/*
 * Moves the calendar widget to a chosen date and loads that date's activities into the shared view
 * model.
 */
package com.garrebex.androidapp.ui.myday

import com.prolificinteractive.materialcalendarview.CalendarDay
import org.threeten.bp.LocalDate

internal class SelectedDateListener(
    private val fragment: MyDayFragment,
) {
    public fun onDateSelected(date: LocalDate) {
        val calendarDate = CalendarDay.from(
            date.year,
            date.monthValue,
            date.dayOfMonth,
        )
        // Setting both the selection and the displayed page highlights the chosen day and keeps it
        // in view.
        fragment.binding.calendarView.selectedDate = calendarDate
        fragment.binding.calendarView.currentDate = calendarDate
        // Loaded only after the calendar reflects the new date.
        fragment.daysActivitiesViewModel.loadActivitiesForDate(date)
    }
}
