package com.garrebex

import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * Puts the JVM's default time zone, for one test, at the fixed offset where the clock reads about noon,
 * and back after. Tests place activities at now plus or minus some minutes or hours and look for them on
 * today; late in the evening or just after midnight those times fall on another day, where the app rightly
 * doesn't show them. Near noon they stay within the day, and no test crosses midnight.
 */
class MiddayTimeZone {
    private val given = TimeZone.getDefault()

    init {
        val minutes = 12 * 60 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60 // -11:59 to +12:00
        use(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(minutes * 60)))
    }

    fun restore() = use(given)

    private fun use(zone: TimeZone) {
        TimeZone.setDefault(zone)
        android.icu.util.TimeZone.setICUDefault(null) // ICU reads the default again, as on Android
    }
}
