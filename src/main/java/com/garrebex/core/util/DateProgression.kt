/*
 * An iterable closed range of dates from start to endInclusive, moving stepDays at a time, with
 * iteration handled by DateIterator; step returns a new progression over the same bounds.
 */
package com.garrebex.core.util

import org.threeten.bp.LocalDate

class DateProgression(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
    private val stepDays: Long = 1
) : Iterable<LocalDate>, ClosedRange<LocalDate> {
    override fun iterator(): Iterator<LocalDate> =
        DateIterator(start, endInclusive, stepDays)

    infix fun step(days: Long) = DateProgression(start, endInclusive, days)
}
