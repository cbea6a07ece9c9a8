/*
 * Lists the two activity kinds, each holding its name as a string.
 */
package com.garrebex.core.data.webapi.dto

enum class ActivityType(val type: String) {
    Scheduled("Scheduled"),
    Play("Play")
}
