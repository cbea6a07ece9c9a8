package com.garrebex.core.util

import java.util.TimeZone

/**
 * The device's time zone as a tz database name, e.g. "Europe/Copenhagen".
 */
fun getTimeZoneTzName(): String = TimeZone.getDefault().id
