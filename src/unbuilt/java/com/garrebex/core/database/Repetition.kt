/*
 * Holds a recurrence rule built from either of two web DTOs, with both secondary constructors
 * feeding the primary one. The equals and hashCode overrides work as a pair: both leave out id and
 * read the day lists in sorted order, so values that compare equal also hash alike.
 */
package com.garrebex.core.database

import com.garrebex.core.webapi.dto.RepetitionDto
import com.garrebex.core.webapi.dto.RepetitionForCreationDto
import jk.h_2

/**
 * The four period flags are separate nullable Booleans, and nothing here stops more than one of
 * them being true. Every field except id defaults to null.
 */
public data class Repetition(
        public val id: Int,
        public val daily: Boolean? = null,
        public val weekly: Boolean? = null,
        public val monthly: Boolean? = null,
        public val yearly: Boolean? = null,
        public val weeklyFrequency: Int? = null,
        public val weeklyDays: List<String>? = null,
        public val monthlyDays: List<Int>? = null,
        public val firstDay: h_2? = null,
        public val lastDay: h_2? = null,
) {
    /**
     * id comes from the DTO's hashCode, not from any server field.
     */
    public constructor(repetitionDto: RepetitionDto) : this(
            id = repetitionDto.hashCode(),
            daily = repetitionDto.daily,
            weekly = repetitionDto.weekly,
            monthly = repetitionDto.monthly,
            yearly = repetitionDto.yearly,
            weeklyFrequency = repetitionDto.weeklyFrequency,
            weeklyDays = repetitionDto.weeklyDays,
            monthlyDays = repetitionDto.monthlyDays,
            firstDay = repetitionDto.firstDay,
            lastDay = repetitionDto.lastDay,
    )

    /**
     * The creation DTO is not read for daily or yearly; both are set to false, not null.
     */
    public constructor(repetitionDto: RepetitionForCreationDto) : this(
            id = repetitionDto.hashCode(),
            daily = false,
            weekly = repetitionDto.weekly,
            monthly = repetitionDto.monthly,
            yearly = false,
            weeklyFrequency = repetitionDto.weeklyFrequency,
            weeklyDays = repetitionDto.weeklyDays,
            monthlyDays = repetitionDto.monthlyDays,
            firstDay = repetitionDto.firstDay,
            lastDay = repetitionDto.lastDay,
    )

    /**
     * Equality ignores id and sorts the day lists first, so [3, 1] equals [1, 3]; a null list
     * never equals an empty one.
     */
    override fun equals(other: Any?): Boolean =
            (other as? Repetition)?.let {
                // sorted() returns new lists, so the stored lists keep their order. Duplicates are
                // kept too, so monthlyDays [1, 1, 3] does not equal [1, 3].
                daily == it.daily &&
                        weekly == it.weekly &&
                        monthly == it.monthly &&
                        yearly == it.yearly &&
                        weeklyFrequency == it.weeklyFrequency &&
                        weeklyDays?.sorted() == it.weeklyDays?.sorted() &&
                        monthlyDays?.sorted() == it.monthlyDays?.sorted() &&
                        firstDay == it.firstDay &&
                        lastDay == it.lastDay
            } ?: false

    /**
     * This hashes the same nine values in the same sorted form that equals compares. Leaving id
     * out matters because id comes from a DTO hashCode, so equal rules from different DTOs would
     * otherwise hash differently. For example, weeklyDays ["b", "a"] and ["a", "b"] both hash as
     * ["a", "b"].
     */
    override fun hashCode(): Int =
            listOf(
                    daily,
                    weekly,
                    monthly,
                    yearly,
                    weeklyFrequency,
                    weeklyDays?.sorted(),
                    monthlyDays?.sorted(),
                    firstDay,
                    lastDay,
            ).hashCode()
}
