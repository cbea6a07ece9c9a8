package com.garrebex.core.data.database

import ah.c_2
import kotlinx.serialization.Serializable

/**
 * The type string is the stored column value; DbTypeConverter maps only the first five back.
 */
@Serializable
enum class RecurrenceType(val type: String) {
    @c_2("noRepeat")
    NO_REPEAT("noRepeat"),

    @c_2("daily")
    Daily("daily"),

    @c_2("weekdays")
    Weekdays("weekdays"),

    @c_2("weekly")
    Weekly("weekly"),

    @c_2("everySecondWeek")
    EverySecondWeek("everySecondWeek"),

    @c_2("monthly")
    Monthly("monthly"),

    @c_2("yearly")
    Yearly("yearly"),

    @c_2("custom")
    Custom("custom"),
}
