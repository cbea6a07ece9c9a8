/*
 * Converts values Room cannot store directly into strings for their columns, and back again when
 * rows are read. Lists of strings, ints and checklist items become Gson JSON arrays, dates and
 * date-times become their ISO text, and enums store their string field. Each writer keeps null as
 * a null column, while most enum readers turn null or unknown text into a default constant instead
 * of null. Room pairs each writer with the reader of the opposite signature, so a change to one
 * side must keep the other able to read what was written.
 */
package com.garrebex.core.data.database

import android.text.TextUtils
import androidx.room.TypeConverter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import com.google.gson.Gson
import com.garrebex.core.data.webapi.dto.ActivityType
import com.garrebex.core.data.webapi.dto.ChecklistActionType

class DbTypeConverter {
    @TypeConverter
    fun listToJson(value: List<String>?): String? {
        if (value == null) return null
        // A new Gson is built on every call, so no Gson state is shared between conversions.
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun jsonToList(value: String): List<String> {
        val gson = Gson()
        // Parses a JSON array, e.g. ["a","b"] gives a two-item list; unlike its writer, this
        // reader does not accept a null column.
        return gson.fromJson(value, Array<String>::class.java).toList()
    }

    @TypeConverter
    fun intListToJson(value: List<Int>?): String? {
        if (value == null) return null
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun jsonToIntList(value: String): List<Int> {
        val gson = Gson()
        // Reads back what intListToJson wrote, e.g. [1,2] gives listOf(1, 2).
        return gson.fromJson(value, Array<Int>::class.java).toList()
    }

    @TypeConverter
    fun jsonToChecklist(value: String?): List<ChecklistItem>? {
        if (value == null) return null
        val gson = Gson()
        // Both checklist directions keep null as null, so a missing checklist stays distinct from
        // an empty one, which is stored as [].
        return gson.fromJson(value, Array<ChecklistItem>::class.java).toList()
    }

    @TypeConverter
    fun checklistToJson(value: List<ChecklistItem>?): String? {
        if (value == null) return null
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun toDate(dateString: String?): LocalDate? {
        // LocalDate.parse expects ISO text, which is exactly what toDateString writes, so the pair
        // round-trips.
        return if (dateString == null) null else LocalDate.parse(dateString)
    }

    @TypeConverter
    fun toDateString(date: LocalDate?): String? {
        return date?.toString()
    }

    @TypeConverter
    fun toDateTime(dateString: String?): LocalDateTime? {
        return if (dateString == null) null else LocalDateTime.parse(dateString)
    }

    @TypeConverter
    fun toDateTimeString(date: LocalDateTime?): String? {
        return date?.toString()
    }

    @TypeConverter
    fun eventStateToString(state: TiimoEventState?): String? = state?.state
    @TypeConverter
    fun stringToEventState(string: String?): TiimoEventState {
        // Null or blank text reads as Pending; any other text goes to valueOf, which matches
        // constant names and throws IllegalArgumentException when none matches.
        return if (string == null || string.isBlank()) TiimoEventState.Pending else TiimoEventState.valueOf(string)
    }

    @TypeConverter
    fun eventTypeToString(eventType: TiimoEventType?): String? = eventType?.type
    @TypeConverter
    fun stringToEventType(string: String?): TiimoEventType {
        // Only null falls back to Activity here; blank text goes to valueOf like any other string.
        return if (string == null) TiimoEventType.Activity else TiimoEventType.valueOf(string)
    }

    @TypeConverter
    fun schedulingTypeToString(type: ActivityType?): String? = type?.type
    @TypeConverter
    fun stringToSchedulingType(string: String?): ActivityType {
        return if (string == null || string.isBlank()) ActivityType.Play else ActivityType.valueOf(string)
    }

    @TypeConverter
    fun fromRecurrenceCategoryToString(cat: RecurrenceType?): String? {
        return cat?.type
    }

    /**
     * Any stored string that matches a type's string maps back to that type. Any other stored
     * string, null or empty, reads as NO_REPEAT.
     */
    @TypeConverter
    fun fromStringToRecurrenceCategory(cat: String?): RecurrenceType {
        return if (TextUtils.isEmpty(cat)) {
            RecurrenceType.NO_REPEAT
        } else {
            // Monthly, Yearly and Custom have no branch of their own and are found by the values()
            // scan, e.g. "monthly" gives Monthly.
            when (cat) {
                RecurrenceType.NO_REPEAT.type -> RecurrenceType.NO_REPEAT
                RecurrenceType.Daily.type -> RecurrenceType.Daily
                RecurrenceType.Weekly.type -> RecurrenceType.Weekly
                RecurrenceType.Weekdays.type -> RecurrenceType.Weekdays
                RecurrenceType.EverySecondWeek.type -> RecurrenceType.EverySecondWeek
                else -> RecurrenceType.values().firstOrNull { it.type == cat } ?: RecurrenceType.NO_REPEAT
            }
        }
    }

    @TypeConverter
    fun iconTypeToString(type: IconType?): String? {
        return type?.type
    }

    @TypeConverter
    fun stringToIconType(typeString: String?): IconType {
        return if (typeString == null || TextUtils.isEmpty(typeString)) {
            IconType.None
        } else {
            // Every path ends in a constant, so unknown text reads as None rather than throwing.
            when (typeString) {
                IconType.UserIcon.type -> IconType.UserIcon
                IconType.TiimoIcon.type -> IconType.TiimoIcon
                IconType.None.type -> IconType.None
                else -> IconType.None
            }
        }
    }

    @TypeConverter
    fun actionTypeToString(type: ChecklistActionType?): String? {
        return type?.action
    }

    @TypeConverter
    fun stringToActionType(typeString: String?): ChecklistActionType {
        return if (typeString == null || TextUtils.isEmpty(typeString)) {
            ChecklistActionType.Checked
        } else {
            // Only an exact match of Unchecked's action string reads as Unchecked; null, empty or
            // any other text reads as Checked.
            when (typeString) {
                ChecklistActionType.Checked.action -> ChecklistActionType.Checked
                ChecklistActionType.Unchecked.action -> ChecklistActionType.Unchecked
                else -> ChecklistActionType.Checked
            }
        }
    }
}
