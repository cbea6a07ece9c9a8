package com.garrebex.core.util

import org.threeten.bp.Duration

/** Whole hours of the duration. */
val Duration.hours: Int
    get() = toHours().toInt()

/** Whole minutes past the whole hours: 1h 5m 30s gives 5. */
val Duration.minutes: Int
    get() = (toMinutes() % 60).toInt()

/** The whole duration in seconds. */
val Duration.totalSeconds: Long
    get() = seconds
