/*
 * Describes one activity as the web API sends it, with planned and actual times, icon and color,
 * repetition and checklist details, and a state. Gson maps each JSON key through @SerializedName,
 * and @Parcelize lets the same object be passed between Android components. The repetition and
 * checklist objects come from their own DTO types.
 */
package com.garrebex.core.data.webapi.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import org.threeten.bp.LocalDateTime

import com.garrebex.core.data.database.IconType
import com.garrebex.core.data.database.RecurrenceType

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityDto(
    @Expose @SerializedName("activityId") val activityId: String,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("type") val activityType: ActivityType?,
    @Expose @SerializedName("state") val activityState: ActivityDtoState? = null,
    @Expose @SerializedName("sortPriority") val sortPriority: Int,
    @Expose @SerializedName("pausedTime") val pausedTime: LocalDateTime?,
    @Expose @SerializedName("startTime") val startTime: LocalDateTime,
    @Expose @SerializedName("endTime") val endTime: LocalDateTime,
    @Expose @SerializedName("duration") val duration: Int,
    @Expose @SerializedName("startTimeActual") val startTimeActual: LocalDateTime,
    @Expose @SerializedName("endTimeActual") val endTimeActual: LocalDateTime,
    @Expose @SerializedName("durationActual") val durationActual: Long,
    @Expose @SerializedName("iconId") val iconId: String? = null,
    @Expose @SerializedName("iconUrl") val iconUrl: String? = null,
    @Expose @SerializedName("iconType") val iconType: IconType? = null,
    @Expose @SerializedName("backgroundColor") val backgroundColor: String? = null,
    @Expose @SerializedName("isRepeating") var isRepeating: Boolean,
    @Expose @SerializedName("recurrenceType") val recurrenceType: RecurrenceType?,
    @Expose @SerializedName("repetition") var repetition: RepetitionDto? = null,
    @Expose @SerializedName("checklist") var checklist: ChecklistDto?,
    @SerializedName("completedAt") var completedAt: LocalDateTime?
) : Parcelable
