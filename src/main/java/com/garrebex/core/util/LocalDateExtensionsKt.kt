package com.garrebex.core.util

import bs.g_2

/**
 * Lets a..b iterate dates in one-day steps. Use step for other intervals.
 */
operator fun g_2.rangeTo(other: g_2): DateProgression = DateProgression(this, other)
