/*
 * A checklist that Gson reads from JSON, with a completion flag and an item list that may be null;
 * @Parcelize generates its Parcelable code.
 */
package com.garrebex.core.data.webapi.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChecklistDto(
    @SerializedName("checklistId")
    @Expose
    val checklistId: String,
    @SerializedName("isCompleted")
    @Expose
    val isCompleted: Boolean,
    @SerializedName("checklistItems")
    @Expose
    val checklistItems: List<ChecklistItemDto>?,
) : Parcelable
