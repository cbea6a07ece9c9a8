package com.garrebex.androidapp.ui.myday

import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.threeten.bp.DayOfWeek

/**
 * firstDayOfWeek uses ISO numbering, 1 = Monday to 7 = Sunday; other values throw.
 */
fun setFirstDayOfWeek(calendarView: MaterialCalendarView, firstDayOfWeek: Int) {
    calendarView.state().edit().setFirstDayOfWeek(DayOfWeek.of(firstDayOfWeek)).commit()
}
