/*
 * Describes one activity as it travels through the web API layer, with its identity, text, type,
 * state, timing, icon, colour, recurrence and checklist. Every field is marked for exposure and
 * mapped to a serialized key that matches the property name, except activityType, which maps to
 * "type", and activityState, which maps to "state".
 */
package com.garrebex.core.webapi.dto

import com.garrebex.core.database.IconType
import com.garrebex.core.database.RecurrenceType

import jd.a_2 as Expose
import jd.c_2 as SerializedName

import jk.h_2 as Instant

/**
 * Timing comes in two parallel sets, startTime, endTime and duration beside their Actual
 * counterparts, all non-null, while pausedTime may be absent. The fields activityState, the three
 * icon fields, backgroundColor and repetition default to null, so callers may omit them. The
 * fields isRepeating, repetition and checklist are var and can change after construction. As a
 * data class, equality and copy cover every field.
 */
data class ActivityDto(
    @field:Expose
    @field:SerializedName("activityId")
    val activityId: String,

    @field:Expose
    @field:SerializedName("title")
    val title: String?,

    @field:Expose
    @field:SerializedName("description")
    val description: String?,

    @field:Expose
    @field:SerializedName("type")
    val activityType: ActivityType?,

    @field:Expose
    @field:SerializedName("state")
    val activityState: ActivityDtoState? = null,

    @field:Expose
    @field:SerializedName("sortPriority")
    val sortPriority: Int,

    @field:Expose
    @field:SerializedName("pausedTime")
    val pausedTime: Instant?,

    @field:Expose
    @field:SerializedName("startTime")
    val startTime: Instant,

    @field:Expose
    @field:SerializedName("endTime")
    val endTime: Instant,

    @field:Expose
    @field:SerializedName("duration")
    val duration: Int,

    @field:Expose
    @field:SerializedName("startTimeActual")
    val startTimeActual: Instant,

    @field:Expose
    @field:SerializedName("endTimeActual")
    val endTimeActual: Instant,

    @field:Expose
    @field:SerializedName("durationActual")
    val durationActual: Int,

    @field:Expose
    @field:SerializedName("iconId")
    val iconId: String? = null,

    @field:Expose
    @field:SerializedName("iconUrl")
    val iconUrl: String? = null,

    @field:Expose
    @field:SerializedName("iconType")
    val iconType: IconType? = null,

    @field:Expose
    @field:SerializedName("backgroundColor")
    val backgroundColor: String? = null,

    @field:Expose
    @field:SerializedName("isRepeating")
    var isRepeating: Boolean,

    @field:Expose
    @field:SerializedName("recurrenceType")
    val recurrenceType: RecurrenceType?,

    @field:Expose
    @field:SerializedName("repetition")
    var repetition: RepetitionDto? = null,

    @field:Expose
    @field:SerializedName("checklist")
    var checklist: ChecklistDto?
)
