/*
 * The two states an activity DTO can report, each keeping its name in type.
 */
package com.garrebex.core.webapi.dto

enum class ActivityDtoState(val type: String) {
    Paused("Paused"), PlayStarted("PlayStarted")
}
