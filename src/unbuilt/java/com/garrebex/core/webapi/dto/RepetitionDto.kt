/*
 * Holds repetition settings. Every field is nullable and defaults to null, so a caller sets only
 * what it needs, e.g. RepetitionDto(weekly = true).
 */
package com.garrebex.core.webapi.dto

import jk.h_2

data class RepetitionDto(
    val daily: Boolean? = null,
    val weekly: Boolean? = null,
    val monthly: Boolean? = null,
    val yearly: Boolean? = null,
    val weeklyFrequency: Int? = null,
    val weeklyDays: List<String>? = null,
    val monthlyDays: List<Int>? = null,
    val firstDay: h_2? = null,
    val lastDay: h_2? = null,
)
