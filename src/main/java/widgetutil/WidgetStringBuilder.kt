/*
 * Turns durations and countdown parts into localized strings through the Application's resources.
 * Each method picks a resource by comparing the parts with one, so 0 and 1 both take the singular
 * form. The numbers are then passed to getString as format arguments.
 */
package widgetutil

import android.app.Application
import com.garrebex.core.R

/**
 * Builds the widget's time texts from hour, minute and second parts, with the same wording and
 * singular/plural thresholds as the activity time texts in the app.
 */
class WidgetStringBuilder(private val application: Application) {

    fun buildDurationText(durationInSeconds: Int): String {
        // Leftover seconds are dropped: 3725 s gives hours 1 and minutes 2 (125 s remain after the
        // hours, integer-divided by 60), and 59 s gives 0 minutes.
        val hours = durationInSeconds / 3600
        val minutes = durationInSeconds % 3600 / 60
        return if (hours > 0) {
            // With at least one hour, this one resource is used whatever the counts, so 2 hours 5
            // minutes also goes through it.
            application.getString(R.string._0025d_hour_and__0025d_minute, hours, minutes)
        } else {
            application.getString(if (minutes > 1) R.string._0025d_minutes else R.string._0025d_minute, minutes)
        }
    }

    /**
     * Branches run from the largest unit down. Once hours are at least 1, seconds are not shown.
     * With hours 0, minutes and seconds are shown: hours 0, minutes 1 and seconds 30 picks the
     * minute-and-seconds resource.
     */
    fun buildStartsInText(hours: Long, minutes: Int, seconds: Int): String = when {
        hours > 1 -> application.getString(if (minutes > 1) R.string.Starts_in__0025d_hours_and__0025d_minutes else R.string.Starts_in__0025d_hours_and__0025d_minute, hours, minutes)
        hours == 1L -> application.getString(if (minutes > 1) R.string.Starts_in__0025d_hour_and__0025d_minutes else R.string.Starts_in__0025d_hour_and__0025d_minute, hours, minutes)
        minutes > 1 -> application.getString(if (seconds > 1) R.string.Starts_in__0025d_minutes_and__0025d_seconds else R.string.Starts_in__0025d_minutes_and__0025d_second, minutes, seconds)
        minutes == 1 -> application.getString(if (seconds > 1) R.string.Starts_in__0025d_minute_and__0025d_seconds else R.string.Starts_in__0025d_minute_and__0025d_second, minutes, seconds)
        else -> application.getString(if (seconds > 1) R.string.Starts_in__0025d_seconds else R.string.Starts_in__0025d_second, seconds)
    }

    fun buildTimeLeftText(hours: Long, minutes: Int, seconds: Int): String = when {
        hours > 1 -> application.getString(if (minutes > 1) R.string._0025d_hours_and__0025d_minutes_left else R.string._0025d_hours_and__0025d_minute_left, hours, minutes)
        hours == 1L -> application.getString(if (minutes > 1) R.string._0025d_hour_and__0025d_minutes_left else R.string._0025d_hour_and__0025d_minute_left, hours, minutes)
        // Unlike the starts-in text, more than one minute shows the minutes alone, without
        // seconds.
        minutes > 1 -> application.getString(R.string._0025d_minutes_left, minutes)
        minutes == 1 -> application.getString(if (seconds > 1) R.string._0025d_minute_and__0025d_seconds_left else R.string._0025d_minute_and__0025d_second_left, minutes, seconds)
        else -> application.getString(if (seconds > 1) R.string._0025d_seconds_left else R.string._0025d_second_left, seconds)
    }

    /**
     * A paused activity shows the time it had left when it was paused.
     */
    fun buildPausedText(hours: Long, minutes: Int, seconds: Int): String = buildTimeLeftText(hours, minutes, seconds)
}
