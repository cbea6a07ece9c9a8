/*
 * Marks whether a calendar event records an activity's start or its end.
 */
package com.garrebex.core.data.database

enum class CalendarAction {
    START,
    END
}
