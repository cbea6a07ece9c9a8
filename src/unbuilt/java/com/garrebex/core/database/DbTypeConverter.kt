/*
 * Converts between the app's enum, list, date and checklist types and the values Room stores in
 * columns, with each type having a write method and a matching read method. Enums are written as
 * their type, state or action string; most reads map null or empty input to a default constant.
 * Lists and checklists are stored as Gson JSON arrays. Dates are written with toString and read
 * back through g_2.a0 and h_2.X.
 */
package com.garrebex.core.database

import android.text.TextUtils

import androidx.room.TypeConverter

import com.google.gson.Gson

import com.garrebex.core.webapi.dto.ActivityType
import com.garrebex.core.webapi.dto.ChecklistActionType

import jk.g_2
import jk.h_2

class DbTypeConverter {
    @TypeConverter
    fun fromRecurrenceCategoryToString(cat: RecurrenceType?) = cat?.type

    @TypeConverter
    fun fromStringToRecurrenceCategory(cat: String?): RecurrenceType {
        // Null, empty and unrecognised strings all read back as NO_REPEAT. Any other type's string
        // maps back to that type.
        return if (TextUtils.isEmpty(cat)) {
            RecurrenceType.NO_REPEAT
        } else when (cat) {
            RecurrenceType.Daily.type -> RecurrenceType.Daily
            RecurrenceType.Weekly.type -> RecurrenceType.Weekly
            RecurrenceType.EverySecondWeek.type -> RecurrenceType.EverySecondWeek
            RecurrenceType.Weekdays.type -> RecurrenceType.Weekdays
            else -> RecurrenceType.values().firstOrNull { it.type == cat } ?: RecurrenceType.NO_REPEAT
        }
    }

    /**
     * Only null falls back to Activity. Any other string, including an empty one, must exactly
     * match a constant name, because valueOf throws IllegalArgumentException otherwise.
     */
    @TypeConverter
    fun stringToEventType(value: String?) =
        when (value) {
            null -> TiimoEventType.Activity
            else -> TiimoEventType.valueOf(value)
        }

    /**
     * Null, empty and whitespace-only strings read as Pending; anything else must be an exact
     * TiimoEventState constant name, or valueOf throws.
     */
    @TypeConverter
    fun stringToEventState(value: String?) =
        if (value.isNullOrBlank()) TiimoEventState.Pending else TiimoEventState.valueOf(value)

    @TypeConverter
    fun eventTypeToString(eventType: TiimoEventType?) = eventType?.type

    @TypeConverter
    fun eventStateToString(state: TiimoEventState?) = state?.state

    @TypeConverter
    fun iconTypeToString(type: IconType?) = type?.type

    @TypeConverter
    fun schedulingTypeToString(type: ActivityType?) = type?.type

    @TypeConverter
    fun actionTypeToString(type: ChecklistActionType?) = type?.action

    /**
     * Matching is against each constant's stored type string. An unknown string reads as None, the
     * same as an empty one.
     */
    @TypeConverter
    fun stringToIconType(typeString: String?): IconType = when {
        typeString.isNullOrEmpty() -> IconType.None
        typeString == IconType.UserIcon.type -> IconType.UserIcon
        typeString == IconType.TiimoIcon.type -> IconType.TiimoIcon
        typeString == IconType.None.type -> IconType.None
        else -> IconType.None
    }

    /**
     * Blank input reads as Play; other strings go through valueOf and throw on an unknown name.
     */
    @TypeConverter
    fun stringToSchedulingType(value: String?) =
        if (value.isNullOrBlank()) ActivityType.Play else ActivityType.valueOf(value)

    /**
     * Unrecognised and empty strings both read as Checked, so only an exact Unchecked action
     * string gives Unchecked.
     */
    @TypeConverter
    fun stringToActionType(typeString: String?): ChecklistActionType = when {
        typeString.isNullOrEmpty() -> ChecklistActionType.Checked
        typeString == ChecklistActionType.Checked.action -> ChecklistActionType.Checked
        typeString == ChecklistActionType.Unchecked.action -> ChecklistActionType.Unchecked
        else -> ChecklistActionType.Checked
    }

    @TypeConverter
    fun listToJson(value: List<String>?): String = Gson().toJson(value)

    /**
     * Decodes into an array because the array class carries its element type at runtime, which the
     * erased List type does not; the result is then copied into a List.
     */
    @TypeConverter
    fun jsonToList(value: String): List<String> {
        val objects: Array<String> = Gson().fromJson(value, Array<String>::class.java)
        return objects.toList()
    }

    @TypeConverter
    fun intListToJson(value: List<Int>?): String = Gson().toJson(value)

    @TypeConverter
    fun jsonToIntList(value: String): List<Int> {
        val objects: Array<Int> = Gson().fromJson(value, Array<Int>::class.java)
        return objects.toList()
    }

    /**
     * A null column stays null instead of being parsed.
     */
    @TypeConverter
    fun toDate(dateString: String?) = dateString?.let { g_2.a0(it) }

    @TypeConverter
    fun toDateString(date: g_2?) = date?.toString()

    @TypeConverter
    fun toDateTime(dateString: String?) = dateString?.let { h_2.X(it) }

    @TypeConverter
    fun toDateTimeString(date: h_2?) = date?.toString()

    /**
     * Unlike listToJson, a null checklist is kept as a null column rather than being passed to
     * Gson.
     */
    @TypeConverter
    fun checklistToJson(value: List<ChecklistItem>?) = value?.let { Gson().toJson(it) }

    @TypeConverter
    fun jsonToChecklist(value: String?): List<ChecklistItem>? {
        return value?.let {
            val items: Array<ChecklistItem> = Gson().fromJson(value, Array<ChecklistItem>::class.java)
            items.toList()
        }
    }
}
