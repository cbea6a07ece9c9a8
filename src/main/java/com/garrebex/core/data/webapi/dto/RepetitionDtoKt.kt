/*
 * Converts a RepetitionDto into a RepetitionForCreationDto, keeping the weekly and monthly
 * settings, dropping daily and yearly, and leaving amountOfRepetitions, firstDay and lastDay null.
 */
@file:JvmName("RepetitionDtoKt")

package com.garrebex.core.data.webapi.dto

fun RepetitionDto.toRepetitionForCreationDto(): RepetitionForCreationDto {
    return RepetitionForCreationDto(
        weekly = weekly,
        monthly = monthly,
        weeklyFrequency = weeklyFrequency,
        weeklyDays = weeklyDays,
        monthlyDays = monthlyDays,
        amountOfRepetitions = null,
        firstDay = null,
        lastDay = null
    )
}
