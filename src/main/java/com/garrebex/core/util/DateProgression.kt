package com.garrebex.core.util

import bs.g_2

/**
 * Iterates dates from start to endInclusive, stepDays apart.
 */
class DateProgression(
    override val start: g_2,
    override val endInclusive: g_2,
    private val stepDays: Long = 1
) : Iterable<g_2>, ClosedRange<g_2> {
    override fun iterator(): Iterator<g_2> =
        DateIterator(start, endInclusive, stepDays)

    /**
     * Returns a new progression. This one keeps its step.
     */
    infix fun step(days: Long) = DateProgression(start, endInclusive, days)
}
