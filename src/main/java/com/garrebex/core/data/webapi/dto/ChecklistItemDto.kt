/*
 * A single checklist item from the web API, holding its id, title, icon source, type and
 * background color, plus its checked state; Gson maps the JSON keys, and @Parcelize lets it travel
 * between Android components.
 */
package com.garrebex.core.data.webapi.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import com.garrebex.core.data.database.IconType

import kotlinx.parcelize.Parcelize

/**
 * Every field except checklistItemId and isChecked may be null.
 */
@Parcelize
data class ChecklistItemDto(
    @SerializedName("checklistItemId")
    @Expose
    val checklistItemId: String,
    @SerializedName("iconId")
    @Expose
    val iconId: String?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("backgroundColor")
    @Expose
    val backgroundColor: String?,
    @SerializedName("isChecked")
    @Expose
    val isChecked: Boolean,
    @SerializedName("iconUrl")
    @Expose
    val iconUrl: String?,
    @SerializedName("iconType")
    @Expose
    val iconType: IconType?,
) : Parcelable
