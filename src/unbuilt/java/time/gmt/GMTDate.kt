/*
 * Holds a GMT date and time split into fields, together with the millisecond timestamp it was read
 * from. Ordering looks only at the timestamp, but equals and hashCode compare all nine fields. Two
 * dates that compareTo ranks as 0 are therefore equal only if every field also matches. The
 * fromTimestamp and fromCalendar functions build these values.
 */
package time.gmt

class GMTDate(
    private val seconds: Int,
    private val minutes: Int,
    private val hours: Int,
    private val dayOfWeek: WeekDay,
    private val dayOfMonth: Int,
    private val dayOfYear: Int,
    private val month: Month,
    private val year: Int,
    private val timestamp: Long
) : Comparable<GMTDate> {

    /**
     * Returns the sign of the timestamp difference. For example, 1000 against 2000 gives a
     * negative result, and equal timestamps give 0.
     */
    fun compareByTimestamp(other: GMTDate): Int = timestamp.compareTo(other.timestamp)

    override fun compareTo(other: GMTDate): Int = compareByTimestamp(other)

    /**
     * Checks the fields one at a time and stops at the first mismatch. The timestamp is compared
     * last.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GMTDate) return false

        if (seconds != other.seconds) return false
        if (minutes != other.minutes) return false
        if (hours != other.hours) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (dayOfMonth != other.dayOfMonth) return false
        if (dayOfYear != other.dayOfYear) return false
        if (month != other.month) return false
        if (year != other.year) return false
        return timestamp == other.timestamp
    }

    /**
     * Combines the same nine fields as equals, using the usual multiply-by-31 scheme, so dates
     * that are equal always hash the same.
     */
    override fun hashCode(): Int {
        var result = seconds.hashCode()
        result = 31 * result + minutes.hashCode()
        result = 31 * result + hours.hashCode()
        result = 31 * result + dayOfWeek.hashCode()
        result = 31 * result + dayOfMonth.hashCode()
        result = 31 * result + dayOfYear.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + year.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth, dayOfYear=$dayOfYear, month=$month, year=$year, timestamp=$timestamp)"
    }

    companion object {

        private val EPOCH = fromTimestamp(0)
    }
}
