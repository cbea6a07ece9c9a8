/*
 * Lists the two event kinds, each carrying a string equal to its name.
 */
package com.garrebex.core.database

enum class TiimoEventType(val type: String) {
    Activity("Activity"),
    Routine("Routine")
}
