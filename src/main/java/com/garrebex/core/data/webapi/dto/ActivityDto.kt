package com.garrebex.core.data.webapi.dto

import ah.a_2
import ah.c_2

import android.os.Parcelable

import bs.h_2

import com.garrebex.core.data.database.IconType
import com.garrebex.core.data.database.RecurrenceType

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityDto(
    @a_2 @c_2("activityId") val activityId: String,
    @a_2 @c_2("title") val title: String?,
    @a_2 @c_2("description") val description: String?,
    @a_2 @c_2("type") val activityType: ActivityType?,
    @a_2 @c_2("state") val activityState: ActivityDtoState? = null,
    @a_2 @c_2("sortPriority") val sortPriority: Int,
    @a_2 @c_2("pausedTime") val pausedTime: h_2?,
    @a_2 @c_2("startTime") val startTime: h_2,
    @a_2 @c_2("endTime") val endTime: h_2,
    @a_2 @c_2("duration") val duration: Int,
    @a_2 @c_2("startTimeActual") val startTimeActual: h_2,
    @a_2 @c_2("endTimeActual") val endTimeActual: h_2,
    @a_2 @c_2("durationActual") val durationActual: Long,
    @a_2 @c_2("iconId") val iconId: String? = null,
    @a_2 @c_2("iconUrl") val iconUrl: String? = null,
    @a_2 @c_2("iconType") val iconType: IconType? = null,
    @a_2 @c_2("backgroundColor") val backgroundColor: String? = null,
    @a_2 @c_2("isRepeating") var isRepeating: Boolean,
    @a_2 @c_2("recurrenceType") val recurrenceType: RecurrenceType?,
    @a_2 @c_2("repetition") var repetition: RepetitionDto? = null,
    @a_2 @c_2("checklist") var checklist: ChecklistDto?,
    @c_2("completedAt") var completedAt: h_2?
) : Parcelable
