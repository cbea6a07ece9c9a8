/*
 * Room row describing a repeat rule: daily, weekly, monthly and yearly flags, a weekly frequency,
 * weekly and monthly day lists, and a first and last day. Two secondary constructors map the web
 * API DTOs into a row, taking the id from the DTO's hashCode. Equality and hashing compare only
 * the rule's content, so rows with different ids can be equal.
 */
package com.garrebex.core.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime
import com.garrebex.core.data.webapi.dto.RepetitionDto
import com.garrebex.core.data.webapi.dto.RepetitionForCreationDto

@Entity(tableName = "repetition")
public data class Repetition(
    @PrimaryKey @ColumnInfo(name = "repetition_id") val id: Int,
    @ColumnInfo(name = "daily") val daily: Boolean? = null,
    @ColumnInfo(name = "weekly") val weekly: Boolean? = null,
    @ColumnInfo(name = "monthly") val monthly: Boolean? = null,
    @ColumnInfo(name = "yearly") val yearly: Boolean? = null,
    @ColumnInfo(name = "weeklyFrequency") val weeklyFrequency: Int? = null,
    @ColumnInfo(name = "weeklyDays") val weeklyDays: List<String>? = null,
    @ColumnInfo(name = "monthlyDays") val monthlyDays: List<Int>? = null,
    @ColumnInfo(name = "firstDay") val firstDay: LocalDateTime? = null,
    @ColumnInfo(name = "lastDay") val lastDay: LocalDateTime? = null,
) {
    /**
     * Copies every field across; the id is the DTO's hashCode, so no server id is stored.
     */
    constructor(repetitionDto: RepetitionDto) : this(
        id = repetitionDto.hashCode(),
        daily = repetitionDto.daily,
        weekly = repetitionDto.weekly,
        monthly = repetitionDto.monthly,
        yearly = repetitionDto.yearly,
        weeklyFrequency = repetitionDto.weeklyFrequency,
        weeklyDays = repetitionDto.weeklyDays,
        monthlyDays = repetitionDto.monthlyDays,
        firstDay = repetitionDto.firstDay,
        lastDay = repetitionDto.lastDay
    )

    /**
     * daily and yearly are fixed to false, not null, so such a row never equals one holding null
     * in those fields.
     */
    constructor(repetitionDto: RepetitionForCreationDto) : this(
        id = repetitionDto.hashCode(),
        daily = false,
        weekly = repetitionDto.weekly,
        monthly = repetitionDto.monthly,
        yearly = false,
        weeklyFrequency = repetitionDto.weeklyFrequency,
        weeklyDays = repetitionDto.weeklyDays,
        monthlyDays = repetitionDto.monthlyDays,
        firstDay = repetitionDto.firstDay,
        lastDay = repetitionDto.lastDay
    )

    // Ignores the id and the order of the day lists.
    override fun equals(other: Any?): Boolean {
        // Anything that is not a Repetition, null included, is unequal.
        val repetition = other as? Repetition ?: return false
        // sorted() compares new sorted lists and leaves the stored ones as they are; a null list
        // differs from an empty one, and weeklyDays sorts as text.
        return daily == repetition.daily &&
            weekly == repetition.weekly &&
            monthly == repetition.monthly &&
            yearly == repetition.yearly &&
            weeklyFrequency == repetition.weeklyFrequency &&
            weeklyDays?.sorted() == repetition.weeklyDays?.sorted() &&
            monthlyDays?.sorted() == repetition.monthlyDays?.sorted() &&
            firstDay == repetition.firstDay &&
            lastDay == repetition.lastDay
    }

    // Matches equals: ignores the id and the order of the day lists.
    override fun hashCode(): Int = listOf(
        daily, weekly, monthly, yearly, weeklyFrequency,
        weeklyDays?.sorted(), monthlyDays?.sorted(), firstDay, lastDay
    ).hashCode()
}
