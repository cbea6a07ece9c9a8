/*
 * Turns a millisecond timestamp into a GMTDate, or uses the current time when the timestamp is
 * null. It reads each field from a Calendar set to the GMT zone and the root locale.
 */
package time.gmt

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private val GMT: TimeZone = TimeZone.getTimeZone("GMT")

fun fromTimestamp(timestamp: Long? = null): GMTDate {

    val calendar = Calendar.getInstance(GMT, Locale.ROOT)

    return calendar.fromCalendar(timestamp)
}

fun Calendar.fromCalendar(timestamp: Long?): GMTDate {

    // If the timestamp is null, the calendar keeps the current time set by Calendar.getInstance.
    timestamp?.let { timeInMillis = it }

    val seconds = get(Calendar.SECOND)
    val minutes = get(Calendar.MINUTE)
    val hours = get(Calendar.HOUR_OF_DAY)

    // Day of week index counted from Monday
    val dayOfWeekIndex = (get(Calendar.DAY_OF_WEEK) + 7 - Calendar.MONDAY) % 7
    // Calendar numbers Sunday 1 and Monday 2. Monday gives (2+7-2)%7 = 0 and Sunday gives
    // (1+7-2)%7 = 6, and adding 7 keeps the sum from going negative.
    val dayOfWeek = WeekDay.fromIndex(dayOfWeekIndex)

    val dayOfMonth = get(Calendar.DAY_OF_MONTH)
    val dayOfYear = get(Calendar.DAY_OF_YEAR)
    // Calendar.MONTH counts from 0, so January is index 0.
    val month: Month = Month.fromIndex(get(Calendar.MONTH))
    val year = get(Calendar.YEAR)

    // Reading timeInMillis back means a null timestamp still stores the same instant the fields
    // came from.
    return GMTDate(seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year, timeInMillis)
}
