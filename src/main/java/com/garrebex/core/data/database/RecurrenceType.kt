/*
 * Lists the recurrence choices an event can have, serializable by both kotlinx.serialization and
 * Gson.
 */
package com.garrebex.core.data.database

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The type string is the stored column value; DbTypeConverter maps each one back.
 */
@Serializable
enum class RecurrenceType(val type: String) {
    /**
     * Each SerializedName repeats the type string, so Gson JSON and the database column use the
     * same spelling for a constant.
     */
    @SerializedName("noRepeat")
    NO_REPEAT("noRepeat"),

    @SerializedName("daily")
    Daily("daily"),

    @SerializedName("weekdays")
    Weekdays("weekdays"),

    @SerializedName("weekly")
    Weekly("weekly"),

    @SerializedName("everySecondWeek")
    EverySecondWeek("everySecondWeek"),

    @SerializedName("monthly")
    Monthly("monthly"),

    @SerializedName("yearly")
    Yearly("yearly"),

    @SerializedName("custom")
    Custom("custom"),
}
