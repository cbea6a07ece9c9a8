/*
 * Lists the progress states an event can take, each with a matching string.
 */
package com.garrebex.core.database

enum class TiimoEventState(val state: String) {
    Pending("Pending"),
    Started("Started"),
    Paused("Paused"),
    Done("Done")
}
