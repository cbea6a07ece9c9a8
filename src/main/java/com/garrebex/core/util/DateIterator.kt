/*
 * Yields dates from start through endInclusive, stepDays apart: from the 1st to the 5th with step
 * 2 it gives the 1st, 3rd and 5th.
 */
package com.garrebex.core.util

import org.threeten.bp.LocalDate

/**
 * Walks from start to endInclusive, stepDays at a time.
 */
class DateIterator(start: LocalDate, private val endInclusive: LocalDate, private val stepDays: Long) : Iterator<LocalDate> {
    private var next = start

    override fun hasNext() = !next.isAfter(endInclusive)

    override fun next(): LocalDate {
        if (!hasNext()) throw NoSuchElementException()
        // Returns the current date, then moves ahead one step.
        return next.also { next = next.plusDays(stepDays) }
    }
}
