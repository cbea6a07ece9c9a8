@file:JvmName("CalendarViewUtils")

package com.garrebex.androidapp.ui.myday

import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.threeten.bp.DayOfWeek

/**
 * firstDayOfWeek uses ISO numbering, 1 = Monday to 7 = Sunday; other values throw. The calendar takes
 * java.util.Calendar day numbers (Sunday = 1).
 */
fun setFirstDayOfWeek(calendarView: MaterialCalendarView, firstDayOfWeek: Int) {
    calendarView.state().edit().setFirstDayOfWeek(DayOfWeek.of(firstDayOfWeek).value % 7 + 1).commit()
}
