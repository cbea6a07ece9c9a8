/*
 * Marks whether a stored calendar event is a start or end.
 */
package com.garrebex.core.database

enum class CalendarAction { START, END }
