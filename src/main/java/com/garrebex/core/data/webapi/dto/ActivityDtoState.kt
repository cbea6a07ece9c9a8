/*
 * Lists the states an activity can be in, each with a type string equal to its name.
 */
package com.garrebex.core.data.webapi.dto

enum class ActivityDtoState(val type: String) {
    NotStarted("NotStarted"),
    Paused("Paused"),
    PlayStarted("PlayStarted"),
    Done("Done"),
    Completed("Completed")
}
