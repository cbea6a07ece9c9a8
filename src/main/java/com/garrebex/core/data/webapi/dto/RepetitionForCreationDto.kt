/*
 * Repetition settings used for creation, built directly or copied from a database Repetition;
 * unlike RepetitionDto it has no daily or yearly flag.
 */
package com.garrebex.core.data.webapi.dto

import org.threeten.bp.LocalDateTime
import com.garrebex.core.data.database.Repetition

data class RepetitionForCreationDto(
    val weekly: Boolean? = null,
    val monthly: Boolean? = null,
    val weeklyFrequency: Int? = null,
    val weeklyDays: List<String>? = null,
    val monthlyDays: List<Int>? = null,
    val amountOfRepetitions: Int? = null,
    val firstDay: LocalDateTime? = null,
    val lastDay: LocalDateTime? = null
) {
    /**
     * Copies the stored record field by field but leaves amountOfRepetitions null; unlike
     * toRepetitionForCreationDto, it keeps firstDay and lastDay.
     */
    constructor(repetition: Repetition) : this(
        weekly = repetition.weekly,
        monthly = repetition.monthly,
        weeklyFrequency = repetition.weeklyFrequency,
        weeklyDays = repetition.weeklyDays,
        monthlyDays = repetition.monthlyDays,
        amountOfRepetitions = null,
        firstDay = repetition.firstDay,
        lastDay = repetition.lastDay
    )
}
