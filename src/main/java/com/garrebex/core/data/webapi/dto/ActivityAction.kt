/*
 * Lists the actions that can happen to an activity; each constant's type string is passed to the
 * constructor but not kept as a property, so only the constant itself is readable.
 */
package com.garrebex.core.data.webapi.dto

enum class ActivityAction(type: String) {
    Paused("Paused"),
    Resumed("Resumed"),
    Reset("Reset"),
    Started("Started"),
    Ended("Ended"),
    Completed("Completed"),
    Restart("Restart")
}
