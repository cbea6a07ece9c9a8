/*
 * Enables the form start..end for dates, giving a DateProgression with the default one-day step.
 */
package com.garrebex.core.util

import org.threeten.bp.LocalDate

operator fun LocalDate.rangeTo(other: LocalDate): DateProgression = DateProgression(this, other)
