/*
 * Play states of an activity, each paired with its string form.
 */
package com.garrebex.core.data.database

public enum class TiimoEventState(public val state: String){
    Pending("Pending"),
    Started("Started"),
    Paused("Paused"),
    Done("Done"),
    Completed("Completed")
}
