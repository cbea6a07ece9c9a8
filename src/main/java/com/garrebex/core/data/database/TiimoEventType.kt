/*
 * Two event kinds, each paired with its string form.
 */
package com.garrebex.core.data.database

public enum class TiimoEventType(public val type: String){
    Activity("Activity"),
    Routine("Routine")
}
