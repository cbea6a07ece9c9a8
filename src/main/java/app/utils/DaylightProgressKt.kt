/*
 * Computes how far the current day window (06:00 to 17:59:59.999) or night window (18:00 to
 * 05:59:59.999 next morning) has progressed for a Calendar. getDayProgress picks the window from
 * the hour, gets its bounds from the instant getters, and passes them to fractionBetween. Each
 * getter works on a clone, so the receiver Calendar is left unchanged.
 */
package app.utils

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date

/**
 * Returns how much of daylight or night would have passed by the given Calendar time. E.g. 0.35 = 35%.
 */
fun Calendar.getDayProgress(): Float {
    return when {
        isDayTime() -> time.fractionBetween(dayStartInstant, dayEndInstant)
        isNightTime() -> time.fractionBetween(nightStartInstant, nextNightStartInstant)
        else -> throw IllegalStateException("Calendar should be either day time or night time")
    }
}

fun Calendar.isDayTime(): Boolean = this.get(Calendar.HOUR_OF_DAY) in 6..17
fun Calendar.isNightTime(): Boolean = !isDayTime()

fun Date.fractionBetween(from: Instant, to: Instant): Float {
    // Throws IllegalArgumentException unless from is strictly before to.
    require(from.isBefore(to))

    val instant = toInstant()

    return when {
        instant.isBefore(from) -> 0f
        instant.isAfter(to) -> 1f
        else -> {
            // Both spans are cut to whole hours, so at 12:30 elapsed is 6 and total is 11 (06:00
            // to 17:59:59.999), giving about 0.545.
            val elapsedHours: Long = ChronoUnit.HOURS.between(from, instant)
            val totalHours: Long = ChronoUnit.HOURS.between(from, to)
            val fraction: Float = (elapsedHours / totalHours.toFloat())
            fraction
        }
    }
}

val Calendar.dayStartInstant: Instant get() {
    val cal = (clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 6)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return cal.time.toInstant()
}

val Calendar.dayEndInstant: Instant get() {
    val cal = (clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 17)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }
    return cal.time.toInstant()
}

val Calendar.nightStartInstant: Instant get() {
    val cal = (clone() as Calendar).apply {
        // Hours 0 to 5 belong to the night that began at 18:00 on the previous date, so the start
        // moves back one date; at 03:00 the window starts yesterday 18:00, giving 9/11.
        val today6PM = get(Calendar.HOUR_OF_DAY) >= 6
        add(Calendar.DATE, if (today6PM) 0 else -1)
        set(Calendar.HOUR_OF_DAY, 18)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return cal.time.toInstant()
}

val Calendar.nextNightStartInstant: Instant get() {
    val cal = (clone() as Calendar).apply {
        val today6PM = get(Calendar.HOUR_OF_DAY) >= 6
        add(Calendar.DATE, if (today6PM) 1 else 0)
        set(Calendar.HOUR_OF_DAY, 5)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }
    return cal.time.toInstant()
}
