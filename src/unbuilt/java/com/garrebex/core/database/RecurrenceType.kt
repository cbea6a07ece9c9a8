/*
 * Lists the repeat patterns an activity can follow, each holding in type a string that matches its
 * own annotation argument, with the enum marked serializable.
 */
package com.garrebex.core.database

import jd.c_2
import kotlinx.serialization.Serializable

@Serializable
public enum class RecurrenceType(public val type: String) {
    @c_2("noRepeat") NO_REPEAT("noRepeat"),
    @c_2("daily") Daily("daily"),
    @c_2("weekdays") Weekdays("weekdays"),
    @c_2("weekly")  Weekly("weekly"),
    @c_2("everySecondWeek") EverySecondWeek("everySecondWeek"),
    @c_2("monthly") Monthly ("monthly"),
    @c_2("yearly") Yearly("yearly"),
    @c_2("custom") Custom("custom")
}
