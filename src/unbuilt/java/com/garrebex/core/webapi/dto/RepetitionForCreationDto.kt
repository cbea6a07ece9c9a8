/*
 * Holds nullable repetition settings used for creation, each defaulting to null. It can be built
 * directly or from a database Repetition through the secondary constructor.
 */
package com.garrebex.core.webapi.dto

import com.garrebex.core.database.Repetition
import jk.h_2

data class RepetitionForCreationDto(
    val weekly: Boolean? = null,
    val monthly: Boolean? = null,
    val weeklyFrequency: Int? = null,
    val weeklyDays: List<String>? = null,
    val monthlyDays: List<Int>? = null,
    val amountOfRepetitions: Int? = null,
    val firstDay: h_2? = null,
    val lastDay: h_2? = null,
) {
    /**
     * Copies seven matching fields from the Repetition; amountOfRepetitions is not passed, so it
     * keeps its null default.
     */
    constructor(repetition: Repetition) : this(
        weekly = repetition.weekly,
        monthly = repetition.monthly,
        weeklyFrequency = repetition.weeklyFrequency,
        weeklyDays = repetition.weeklyDays,
        monthlyDays = repetition.monthlyDays,
        firstDay = repetition.firstDay,
        lastDay = repetition.lastDay,
    )
}
